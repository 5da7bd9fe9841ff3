/*
 * Carries one lesson between screens: the home list builds it from a database row and sends it
 * whole as a serializable intent extra.
 */
package com.fendetra.englishlaboratory.model;

import java.io.Serializable;

/**
 * One row of the Topic table; its id also names the lesson's raw audio.
 */
public class Lesson implements Serializable {
    private String id;
    private String name;
    private String transcript;
    /**
     * True when the row's finish column is set; the home row then shows the finished mark.
     */
    private boolean finish;
    private String url;

    public Lesson(String id, String name, String transcript, boolean finish) {
        this.id = id;
        this.name = name;
        this.transcript = transcript;
        this.finish = finish;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTranscript() {
        return transcript;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getUrl() {
        return url;
    }
}
