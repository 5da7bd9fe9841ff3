/*
 * Checks the lesson transcript screen and the app's two custom dialogs under Robolectric. The
 * first test follows the practice screen's transcript button to the intent it records, then builds
 * TranscriptActivity from that intent itself, because a started intent is only recorded, not
 * launched. The other tests show each dialog over a home screen and click its buttons to check how
 * it closes.
 */
package com.fendetra.englishlaboratory;

import static com.fendetra.englishlaboratory.Screens.click;
import static com.fendetra.englishlaboratory.Screens.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendetra.englishlaboratory.ui.main.MainActivity;
import com.fendetra.englishlaboratory.ui.praticse.PraticseActivity;
import com.fendetra.englishlaboratory.ui.praticse.TranscriptActivity;
import com.fendetra.englishlaboratory.utils.CustomDialogClass;
import com.fendetra.englishlaboratory.utils.CustomDialogTranscriptClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranscriptDialogTest {

    @Test
    public void transcriptButtonShowsTheLessonsNameAndTranscript() {
        // The test expects lesson 1 of the home list to be the Topic row whose id is lesson_2.
        PraticseActivity practice = Screens.openLesson(home(), 1).get();
        click(practice.findViewById(R.id.btnTranscript));
        Intent intent = shadowOf(practice).getNextStartedActivity();
        assertEquals(TranscriptActivity.class.getName(), intent.getComponent().getClassName());

        TranscriptActivity transcript = Robolectric.buildActivity(TranscriptActivity.class, intent).setup().get();
        assertEquals("Asking for Directions", ((TextView) transcript.findViewById(R.id.txt_title)).getText().toString());
        // The expected transcript is read from the database the app uses, so the test keeps no
        // copy of it. getLastLoadData records only loadData calls, so the activity must pass the
        // HTML that way.
        assertEquals(DatabaseUtils.stringForQuery(EnglishLab.sqLiteDatabase,
                        "select transcript from Topic where id = ?", new String[]{"lesson_2"}),
                shadowOf((WebView) transcript.findViewById(R.id.webview)).getLastLoadData().data);
    }

    @Test
    public void customDialogShowsItsMessageInTheAppsFontAndNoFinishesTheActivity() {
        MainActivity home = home();
        // The arguments are the message, then the yes label, then the no label, as the asserts
        // below show.
        CustomDialogClass dialog = new CustomDialogClass(home, "Leave the app?", "Stay", "Leave");
        dialog.show();
        TextView message = dialog.findViewById(R.id.txt_dia);
        assertEquals("Leave the app?", message.getText().toString());
        // Robolectric's typeface shadow keeps the asset path a typeface was made from as its
        // family name, so this checks which font file was used.
        assertEquals("fonts/Viet.ttf", shadowOf(message.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("Stay", dialog.yes.getText().toString());
        assertEquals("Leave", dialog.no.getText().toString());
        click(dialog.no);
        assertFalse(dialog.isShowing());
        // isFinishing shows that the no button also called finish on the activity it was given,
        // not only that it dismissed the dialog.
        assertTrue(home.isFinishing());
    }

    @Test
    public void transcriptDialogLoadsItsPageAndCloses() {
        CustomDialogTranscriptClass dialog = new CustomDialogTranscriptClass(home(), "file:///android_asset/transcript.html");
        dialog.show();
        assertEquals("file:///android_asset/transcript.html",
                shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
        click(dialog.close);
        assertFalse(dialog.isShowing());
    }
}
