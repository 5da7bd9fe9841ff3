/*
 * Places the bundled EnglishLab.db asset into the app's databases directory the first time it is
 * needed, as soon as an instance is constructed. processCopy checks for the file and only then
 * calls copyDataBaseFromAsset, which streams the asset into the target path. The inner AsyncTask
 * runs the same processCopy off the UI thread and uses the shared dialog field to show a progress
 * dialog before the work and close it afterwards.
 */
package com.fendetra.englishlaboratory.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyAssestToData {

    Context activity;
    public static String DATABASE_NAME = "EnglishLab.db";
    private static final String DB_PATH_SUFFIX = "/databases/";
    private ProgressDialog dialog;

    public CopyAssestToData(Context context) {
        this.activity = context;
        this.processCopy();
    }

    public void processCopy() {
        File dbFile = activity.getDatabasePath(DATABASE_NAME);
        // An existing file is never overwritten, so a newer asset is not picked up once a copy is
        // in place.
        if (!dbFile.exists()) {
            copyDataBaseFromAsset();
        }
    }

    private String getDatabasePath() {
        return activity.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }

    public void copyDataBaseFromAsset() {
        try {
            InputStream myInput = activity.getAssets().open(DATABASE_NAME);
            String outFileName = getDatabasePath();
            File f = new File(activity.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if (!f.exists()) {
                f.mkdir();
            }
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the bytes actually read, up to 1024.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed, so the next start copies the database again.
            new File(getDatabasePath()).delete();
        }
    }


    class onProcessCopy extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Preparing database, please wating...");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            processCopy();
            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            dialog.cancel();
        }
    }
}
