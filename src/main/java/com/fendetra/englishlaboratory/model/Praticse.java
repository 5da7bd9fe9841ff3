/*
 * Holds one quiz question with its three choices and the stored right answer, plus the user's
 * current choice and whether it matches. It travels as Serializable, and the no-argument form
 * stands for the extra score page after the questions.
 */
package com.fendetra.englishlaboratory.model;

import java.io.Serializable;

/**
 * One question of the Praticse table with the user's answer; the empty one is the score page.
 */
public class Praticse implements Serializable {
    private int id;
    private String lessonId;
    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private String correctAnswer;
    private boolean correct;
    /**
     * Null until a choice is made, and null again after the score page's reset.
     */
    private String yourAnswer;

    public Praticse() {
    }

    /**
     * The answer state starts empty: correct is false and yourAnswer is null.
     */
    public Praticse(int id, String lessonId, String question, String answer1, String answer2, String answer3,
                    String correctAnswer) {
        this.id = id;
        this.lessonId = lessonId;
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.correctAnswer = correctAnswer;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }
}
