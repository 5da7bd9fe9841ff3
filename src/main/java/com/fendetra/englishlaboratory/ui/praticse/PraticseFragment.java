/*
 * Shows one page of the practice pager: either a three-choice question or, for an entry with no
 * first answer, the score page. Choosing an answer writes the choice and whether it matches into
 * the activity's shared list at this page's position, so every page sees all the answers. The
 * score and correct-answer buttons first check through isFinish that every question has an answer.
 * A perfect score marks the lesson finished in the database. Reset hands control back to
 * PraticseActivity.onLoadData(true), which rebuilds the pager.
 */
package com.fendetra.englishlaboratory.ui.praticse;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.EnglishLab;
import com.fendetra.englishlaboratory.R;
import com.fendetra.englishlaboratory.model.Praticse;
import com.fendetra.englishlaboratory.utils.DialogPopupNotification;
import com.fendetra.englishlaboratory.utils.FontButton;
import com.fendetra.englishlaboratory.utils.FontRadioButton;
import com.fendetra.englishlaboratory.utils.FontTextView;

public class PraticseFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Praticse mPraticse = null;
    private int mPosition = -1;
    /**
     * Starts true, is set false once the score or the answer list has been shown, and goes back to
     * true on reset; isFinal exposes it.
     */
    private boolean mIsFinal = true;

    private String mLessonID = "";

    private FontRadioButton answer1;
    private FontRadioButton answer2;
    private FontRadioButton answer3;
    private FontTextView txtQuestion;
    private FontTextView txtFinalScore;
    private FontTextView txtCorrectAnswer;
    private RelativeLayout layoutFinalScore;
    private LinearLayout layoutQuestion;
    private FontButton btnCorrect;
    private FontButton btnFinal;
    private FontButton btnReset;
    private RadioGroup radioGroup;

    private DialogPopupNotification notification;

    public boolean isFinal() {
        return mIsFinal;
    }

    public FontRadioButton getAnswer1() {
        return answer1;
    }

    public FontRadioButton getAnswer3() {
        return answer3;
    }

    public FontRadioButton getAnswer2() {
        return answer2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_praticse, container, false);
        txtQuestion = (FontTextView) view.findViewById(R.id.txt_question);
        txtFinalScore = (FontTextView) view.findViewById(R.id.txtFinalScore);
        txtCorrectAnswer = (FontTextView) view.findViewById(R.id.txtCorrectAnswer);
        answer1 = (FontRadioButton) view.findViewById(R.id.answer_1);
        answer2 = (FontRadioButton) view.findViewById(R.id.answer_2);
        answer3 = (FontRadioButton) view.findViewById(R.id.answer_3);
        layoutFinalScore = (RelativeLayout) view.findViewById(R.id.layout_final_score);
        layoutQuestion = (LinearLayout) view.findViewById(R.id.layout_question);
        btnCorrect = (FontButton) view.findViewById(R.id.btnCorrectAnswer);
        btnFinal = (FontButton) view.findViewById(R.id.btnFinalScore);
        btnReset = (FontButton) view.findViewById(R.id.btnReset);
        radioGroup = (RadioGroup) view.findViewById(R.id.rgAnswer);

        radioGroup.setOnCheckedChangeListener(this);
        btnCorrect.setOnClickListener(this);
        btnFinal.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        // The arguments must carry the entry, its index in the activity's list and the lesson id;
        // mPosition is the index used when saving answers.
        mPraticse = (Praticse) getArguments().getSerializable(Constant.PRATICSE);
        mPosition = getArguments().getInt(Constant.POSITION);
        mLessonID = getArguments().getString(Constant.LESSON_ID);

        // An entry without a first answer is taken as the score page, so only the score layout is
        // shown.
        if (mPraticse.getAnswer1() != null) {
            txtQuestion.setText(mPraticse.getQuestion());
            answer1.setText(mPraticse.getAnswer1());
            answer2.setText(mPraticse.getAnswer2());
            answer3.setText(mPraticse.getAnswer3());
            layoutQuestion.setVisibility(View.VISIBLE);
            layoutFinalScore.setVisibility(View.GONE);
        } else {
            layoutQuestion.setVisibility(View.GONE);
            layoutFinalScore.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFinalScore:
                // isFinish builds the dialog only when it finds an unanswered question, so
                // notification is set whenever show() is reached.
                if (!isFinish()) {
                    notification.show();
                    return;
                }
                // Divides by the question count, leaving out the score entry, so 4 of 5 right
                // gives 0.8. With no questions the divisor is zero and float division gives NaN,
                // so the lesson is not marked.
                float percentCorrect = (float)numCorrect() / (((PraticseActivity) getActivity()).getListPraticse().size() - 1);
                txtFinalScore.setText(numCorrect() + "/" + (((PraticseActivity) getActivity()).getListPraticse().size() - 1));
                mIsFinal = false;
                // Only a full score, with every question right, marks the lesson finished.
                if (percentCorrect == 1) {
                    updateToFinish(mLessonID);
                }
                break;
            case R.id.btnCorrectAnswer:
                if (!isFinish()) {
                    notification.show();
                    return;
                }
                txtCorrectAnswer.setText(correctAnswer());
                mIsFinal = false;
                break;
            case R.id.btnReset:
                ((PraticseActivity) getActivity()).onLoadData(true);
                mIsFinal = true;
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's label is taken as the answer, so the comparison works on the text
        // shown on screen.
        RadioButton rbChecked = (RadioButton) group.findViewById(checkedId);
        String yourAnswer = rbChecked.getText().toString();
        boolean isRight = isCorrect(yourAnswer, mPraticse.getCorrectAnswer());
        ((PraticseActivity) getActivity()).getListPraticse().get(mPosition).setCorrect(isRight);
        ((PraticseActivity) getActivity()).getListPraticse().get(mPosition).setYourAnswer(yourAnswer);
    }

    /**
     * Ignores case and surrounding spaces, so " Blue " matches "blue".
     */
    private boolean isCorrect(String yourAnswer, String correctAnswer) {
        boolean isCorrect = false;
        if (yourAnswer.trim().equalsIgnoreCase(correctAnswer.trim())) isCorrect = true;
        return isCorrect;
    }

    private int numCorrect() {
        int num = 0;
        // Stops one short of the end so the score entry is not counted.
        for (int i = 0; i < ((PraticseActivity) getActivity()).getListPraticse().size() - 1; i++) {
            Praticse praticse = ((PraticseActivity) getActivity()).getListPraticse().get(i);
            if (praticse.isCorrect()) num++;
        }
        return num;
    }

    private String correctAnswer() {
        // Lists each question's correct answer, numbered from 1 with one per line, as "1) …" then
        // "2) …".
        String cor = "Correct Answers:" + "\n\n";
        for (int i = 0; i < ((PraticseActivity) getActivity()).getListPraticse().size() - 1; i++) {
            Praticse praticse = ((PraticseActivity) getActivity()).getListPraticse().get(i);
            cor += (i+1) + ") " + praticse.getCorrectAnswer() + "\n";
        }
        return cor;
    }

    private boolean isFinish() {
        boolean isFinish = true;
        // The last entry is the score page, not a question
        for (int i = 0; i < ((PraticseActivity) getActivity()).getListPraticse().size() - 1; i++) {
            Praticse praticse = ((PraticseActivity) getActivity()).getListPraticse().get(i);
            // A question counts as answered once onCheckedChanged has stored a choice for it; the
            // first gap found ends the scan.
            if (praticse.getYourAnswer() == null) {
                isFinish = false;
                notification = new DialogPopupNotification(getActivity());

                break;
            }
        }
        return isFinish;
    }

    private void updateToFinish(String lessonId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("finish", true);

        String where = "id = ? ";
        String[] arg = {lessonId};

        // Sets the finish column on the Constant.TOPIC row whose id equals the lesson id; the
        // number of rows changed is not checked.
        EnglishLab.sqLiteDatabase.update(Constant.TOPIC, contentValues, where, arg);
    }
}
