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
        // Opened only after the CopyAssestToData step above has run. It is not created here when
        // the copy failed, so the next start copies it again.
        sqLiteDatabase = SQLiteDatabase.openDatabase(getDatabasePath(CopyAssestToData.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
}
