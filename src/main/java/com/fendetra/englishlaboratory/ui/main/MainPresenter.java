/*
 * Loads every row of the Topic table into Lesson objects and hands them to the bound view. The
 * query runs on the calling thread against the database that EnglishLab opens, so that database
 * must already be open.
 */
package com.fendetra.englishlaboratory.ui.main;

import android.database.Cursor;

import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.EnglishLab;
import com.fendetra.englishlaboratory.base.BaseView;
import com.fendetra.englishlaboratory.base.Presenter;
import com.fendetra.englishlaboratory.enums.LabType;
import com.fendetra.englishlaboratory.model.Lesson;

import java.util.ArrayList;

public class MainPresenter extends Presenter<MainPresenter.View> {

    public interface View extends BaseView {
        void onShowData(ArrayList<Lesson> lessons);
    }

    public void onGetDataFromLocal(LabType labType) {

        View view = view();

        ArrayList<Lesson> lessons = new ArrayList<>();

        String sql = "select id, name, transcript, finish from " + Constant.TOPIC;
        Cursor cursor = EnglishLab.sqLiteDatabase.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String name = cursor.getString(1);
            String transcript = cursor.getString(2);
            // finish is read as an int, and any value above zero marks the lesson finished: 0
            // gives false and 1 gives true.
            boolean isFinish = cursor.getInt(3) > 0;

            Lesson lesson = new Lesson(id, name, transcript, isFinish);

            lessons.add(lesson);
        }
        cursor.close();
        // With no bound view the query still runs, and the list is discarded.
        if (view != null) {
            view.onShowData(lessons);
        }

    }

}
