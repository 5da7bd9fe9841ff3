/*
 * Checks the home screen against the bundled database, which the application opens into the shared
 * EnglishLab.sqLiteDatabase before any activity starts. setFinished writes straight to that
 * database, so a test can set a lesson's mark before the home screen reads it or while the screen
 * is already showing.
 */
package com.fendetra.englishlaboratory;

import static com.fendetra.englishlaboratory.Screens.click;
import static com.fendetra.englishlaboratory.Screens.home;
import static com.fendetra.englishlaboratory.Screens.row;
import static com.fendetra.englishlaboratory.Screens.finished;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import com.fendetra.englishlaboratory.model.Lesson;
import com.fendetra.englishlaboratory.ui.main.MainActivity;
import com.fendetra.englishlaboratory.ui.praticse.PraticseActivity;
import com.fendetra.englishlaboratory.utils.CopyAssestToData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Marks the lesson finished by id in the column the home rows read; an id with no row changes
     * nothing.
     */
    static void setFinished(String lessonId) {
        ContentValues values = new ContentValues();
        values.put("finish", 1);
        EnglishLab.sqLiteDatabase.update(Constant.TOPIC, values, "id = ?", new String[]{lessonId});
    }

    @Test
    public void firstStartCopiesTheBundledDatabaseAndKeepsAnExistingOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three Topic rows show that the bundled database was copied and opened at application
        // start.
        assertEquals(3, EnglishLab.sqLiteDatabase.rawQuery("select * from Topic", null).getCount());
        // The database is closed before its file is deleted, so the copy below writes a fresh
        // file.
        EnglishLab.sqLiteDatabase.close();
        File db = app.getDatabasePath(CopyAssestToData.DATABASE_NAME);
        byte[] bundled;
        try (InputStream in = app.getAssets().open(CopyAssestToData.DATABASE_NAME)) {
            bundled = in.readAllBytes();
        }
        assertTrue(db.delete());
        new CopyAssestToData(app);
        assertArrayEquals(bundled, Files.readAllBytes(db.toPath()));

        // A second run keeps any existing file, even three bytes that are no database: the copy
        // happens only when the file is missing.
        Files.write(db.toPath(), new byte[]{1, 2, 3});
        new CopyAssestToData(app);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(db.toPath()));
    }

    @Test
    public void homeListsEveryLessonWithItsFinishedMark() {
        // This is set before home(), so the first load already sees lesson_2 finished; row 1 is
        // then the only marked row.
        setFinished("lesson_2");
        MainActivity home = home();
        String[] names = {"At the Coffee Shop", "Asking for Directions", "A Phone Call"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(home, i).findViewById(R.id.txt_general_lesson)).getText().toString());
            assertEquals(i == 1, finished(home, i));
        }
        // CloseGuard records objects released without being closed; none of them may come from
        // MainPresenter.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            for (StackTraceElement at : open.getStackTrace()) assertFalse(at.getClassName().endsWith("MainPresenter"));
        }
    }

    @Test
    public void rowTapOpensItsLessonAndTheReturnReloadsTheMarks() {
        MainActivity home = home();
        click(row(home, 2).findViewById(R.id.layout_general));
        // The tap only records the started intent; the practice screen is not launched.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PraticseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("lesson_3", ((Lesson) intent.getSerializableExtra(Constant.LESSON)).getId());

        setFinished("lesson_3");
        // The database change alone does not redraw the row.
        assertFalse(finished(home, 2));
        // Even a canceled result makes the home screen reload, so backing out of a lesson
        // refreshes the marks.
        shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null);
        Screens.idle();
        assertTrue(finished(home, 2));
    }
}
