/*
 * Loads a lesson's practice questions from the local SQLite database and hands them to the bound
 * view. Columns 0 to 6 are read by position into the Praticse constructor, so the table's column
 * order must match that argument order. After the rows, an empty Praticse is added as the score
 * page, so the list is one longer than the question count.
 */
package com.fendetra.englishlaboratory.ui.praticse;

import android.database.Cursor;

import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.EnglishLab;
import com.fendetra.englishlaboratory.base.BaseView;
import com.fendetra.englishlaboratory.base.Presenter;
import com.fendetra.englishlaboratory.model.Praticse;

import java.util.ArrayList;

public class PraticsePresenter extends Presenter<PraticsePresenter.View> {
    public interface View extends BaseView {
        void onShowContentUI(ArrayList<Praticse> praticseArrayList);
    }

    public void onGetPraticseFromLocal(String lessonId) {
        PraticsePresenter.View view = view();
        ArrayList<Praticse> praticses = new ArrayList<>();

        String sql = "select * from " + Constant.PRATICSE + " where id_lesson = ?";

        Cursor cursor = EnglishLab.sqLiteDatabase.rawQuery(sql, new String[]{lessonId});

        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String id_lesson = cursor.getString(1);
            String question = cursor.getString(2);
            String answer1 = cursor.getString(3);
            String answer2 = cursor.getString(4);
            String answer3 = cursor.getString(5);
            String correctAnswer = cursor.getString(6);

            Praticse praticse = new Praticse(id, id_lesson, question, answer1, answer2, answer3, correctAnswer);
            praticses.add(praticse);
        }
        cursor.close();

        // This entry is added even when the query finds no rows, which leaves a list of one.
        praticses.add(new Praticse());

        // Nothing is delivered if no view is bound.
        if (view != null) view.onShowContentUI(praticses);
    }
}
