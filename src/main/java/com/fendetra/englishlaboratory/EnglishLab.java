package com.fendetra.englishlaboratory;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.fendetra.englishlaboratory.utils.CopyAssestToData;

public class EnglishLab extends Application {
    /**
     * Every presenter reads through this one static handle, opened once in onCreate.
     */
    public static SQLiteDatabase sqLiteDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        new CopyAssestToData(this);
        // Opened only after the CopyAssestToData step above has run.
        sqLiteDatabase = openOrCreateDatabase(CopyAssestToData.DATABASE_NAME, MODE_PRIVATE, null);
    }
}
