/*
 * Shared string keys: names for bundle and intent extras, and TOPIC, which the lesson query uses
 * as its table name.
 */
package com.fendetra.englishlaboratory;

public class Constant {
    public static String TYPE = "TYPE";
    public static String LESSON = "LESSON";
    public static String TOPIC = "Topic";
    public static String PRATICSE = "Praticse";
    public static String POSITION = "Position";
    public static String HTML = "HTML";
    public static String IS_ENABLE = "IS_ENABLE";
    public static String LESSON_ID = "LESSON_ID";

    public static String TITLE = "TITLE";
}
