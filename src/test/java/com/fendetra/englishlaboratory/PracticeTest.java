/*
 * Works through the first lesson's practice screen as a user would: paging with back and next,
 * choosing answers on each question page, and using the score page's buttons. It then checks the
 * stored answers, the texts shown, the popup, the audio and the banner. Question pages sit at
 * positions 0 to 3 and the score page at 4, found through Screens.page.
 */
package com.fendetra.englishlaboratory;

import static com.fendetra.englishlaboratory.Screens.click;
import static com.fendetra.englishlaboratory.Screens.home;
import static com.fendetra.englishlaboratory.Screens.openLesson;
import static com.fendetra.englishlaboratory.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendetra.englishlaboratory.model.Praticse;
import com.fendetra.englishlaboratory.ui.main.MainActivity;
import com.fendetra.englishlaboratory.ui.praticse.PraticseActivity;
import com.fendetra.englishlaboratory.utils.DialogPopupNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The first lesson: four questions, the first one's right answer stored in lower case.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * The right choice for each question page: answer_3 on the first, answer_2 on the other three.
     */
    private static final int[] RIGHT = {R.id.answer_3, R.id.answer_2, R.id.answer_2, R.id.answer_2};

    /**
     * Kept so that a finished lesson's result can be handed back to this same home screen.
     */
    private final MainActivity home = home();
    private final ActivityController<PraticseActivity> controller = openLesson(home, 0);
    private final PraticseActivity practice = controller.get();

    private String text(int id) {
        return ((TextView) practice.findViewById(id)).getText().toString();
    }

    /**
     * Taps a score-page button, then reads the named text view, which stays empty when the tap is
     * refused.
     */
    private String scorePage(int button, int text) {
        View score = page(practice, 4);
        click(score.findViewById(button));
        return ((TextView) score.findViewById(text)).getText().toString();
    }

    /**
     * Each page has its own answer views, so the page is found first and the radio button is
     * clicked within it.
     */
    private void answer(int question, int choice) {
        click(page(practice, question).findViewById(choice));
    }

    @Test
    public void pagesCountUpToTheScorePageAndBackButtonsHideAtTheEnds() {
        assertEquals("At the Coffee Shop", text(R.id.txt_lesson));
        assertEquals(View.INVISIBLE, practice.findViewById(R.id.imgBack).getVisibility());
        click(practice.findViewById(R.id.imgNext));
        assertEquals("2/4", text(R.id.txt_count));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.imgBack).getVisibility());
        for (int i = 0; i < 3; i++) click(practice.findViewById(R.id.imgNext));
        // The fifth page shows Score instead of a number, and the next button hides there.
        assertEquals("Score", text(R.id.txt_count));
        assertEquals(View.INVISIBLE, practice.findViewById(R.id.imgNext).getVisibility());
        for (int i = 0; i < 4; i++) click(practice.findViewById(R.id.imgBack));
        assertEquals("1/4", text(R.id.txt_count));
        assertEquals(View.INVISIBLE, practice.findViewById(R.id.imgBack).getVisibility());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.imgNext).getVisibility());
    }

    @Test
    public void theLastChoiceIsKeptWithWhetherItIsRightIgnoringCase() {
        // answer_3 reads Large while the stored answer is large, and it still counts as right.
        answer(0, R.id.answer_3);
        Praticse first = practice.getListPraticse().get(0);
        assertEquals("Large", first.getYourAnswer());
        assertTrue(first.isCorrect());
        // A new choice replaces both the answer and the verdict.
        answer(0, R.id.answer_1);
        assertEquals("Small", first.getYourAnswer());
        assertFalse(first.isCorrect());
    }

    @Test
    public void allRightScoresFullAndMarksTheLessonFinishedOnTheHomeScreen() {
        for (int i = 0; i < RIGHT.length; i++) answer(i, RIGHT[i]);
        assertEquals("4/4", scorePage(R.id.btnFinalScore, R.id.txtFinalScore));
        // The toolbar back only finishes the screen. The result is delivered by hand below because
        // the two screens run under separate controllers.
        click(practice.findViewById(R.id.img_toolbar_back));
        assertTrue(practice.isFinishing());
        shadowOf(home).receiveResult(practice.getIntent(), Activity.RESULT_CANCELED, null);
        Screens.idle();
        // Row 0 shows the mark because the full score saved finish for lesson_1 before the reload.
        assertTrue(Screens.finished(home, 0));
    }

    @Test
    public void oneWrongAnswerScoresWithoutFinishingTheLesson() {
        for (int i = 0; i < RIGHT.length; i++) answer(i, i == 1 ? R.id.answer_1 : RIGHT[i]);
        assertEquals("3/4", scorePage(R.id.btnFinalScore, R.id.txtFinalScore));
        // Three of four leaves finish at 0, so only a full score marks a lesson finished.
        assertEquals(0, DatabaseUtils.longForQuery(EnglishLab.sqLiteDatabase,
                "select finish from Topic where id = ?", new String[]{"lesson_1"}));
    }

    @Test
    public void unansweredQuestionsShowThePopupInsteadOfScoreOrAnswers() {
        // The fourth question is left unanswered.
        for (int i = 0; i < 3; i++) answer(i, RIGHT[i]);
        for (int button : new int[]{R.id.btnFinalScore, R.id.btnCorrectAnswer}) {
            assertEquals("", scorePage(button, button == R.id.btnFinalScore ? R.id.txtFinalScore : R.id.txtCorrectAnswer));
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup instanceof DialogPopupNotification && popup.isShowing());
            assertEquals("You have to finish all question first!",
                    ((TextView) popup.findViewById(R.id.txt_message)).getText().toString());
            click(popup.findViewById(R.id.btn_confirm));
            assertFalse(popup.isShowing());
            // Dismissing and showing the popup again checks that confirm still closes it the
            // second time.
            popup.dismiss();
            popup.show();
            Screens.idle();
            click(popup.findViewById(R.id.btn_confirm));
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void correctAnswersAreListedByNumber() {
        // Every choice is answer_1, so the list shows the stored right answers whatever was
        // chosen: numbered from 1, one per line, with the first in lower case as stored.
        for (int i = 0; i < RIGHT.length; i++) answer(i, R.id.answer_1);
        assertEquals("Correct Answers:\n\n1) large\n2) A blueberry muffin\n3) To go\n4) Six dollars fifty\n",
                scorePage(R.id.btnCorrectAnswer, R.id.txtCorrectAnswer));
    }

    @Test
    public void resetClearsTheAnswersAndRestartsTheAudio() {
        for (int i = 0; i < RIGHT.length; i++) answer(i, RIGHT[i]);
        // Only the reset tap matters here; the text read back is ignored.
        scorePage(R.id.btnReset, R.id.txtFinalScore);
        for (int i = 0; i < 4; i++) {
            assertNull(practice.getListPraticse().get(i).getYourAnswer());
            // The radio buttons are cleared as well as the stored answers.
            assertFalse(((RadioButton) page(practice, i).findViewById(RIGHT[i])).isChecked());
        }
        ShadowMediaPlayer audio = shadowOf(Screens.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, audio.getState());
        assertEquals(0, Screens.player.getCurrentPosition());
    }

    @Test
    public void bannerLoadsAndFollowsPauseResumeAndDestroy() {
        TextView banner = practice.findViewById(R.id.ad_view);
        assertEquals("Ad", banner.getText().toString());
        controller.pause();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
        // Destroy follows pause and stop, as the lifecycle requires.
        controller.pause().stop().destroy();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
