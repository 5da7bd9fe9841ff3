/*
 * Checks the practice screen's audio controls against Robolectric's fake media player, which
 * advances playback with the main looper's clock. Each test gets a fresh home screen and the first
 * lesson opened from it, because JUnit builds a new instance, and with it these fields, for every
 * test.
 */
package com.fendetra.englishlaboratory;

import static com.fendetra.englishlaboratory.Screens.click;
import static com.fendetra.englishlaboratory.Screens.home;
import static com.fendetra.englishlaboratory.Screens.openLesson;
import static com.fendetra.englishlaboratory.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.fendetra.englishlaboratory.ui.praticse.PraticseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

/**
 * The first lesson's audio lasts 16399 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private final PraticseActivity practice = openLesson(home(), 0).get();
    private final ImageView play = practice.findViewById(R.id.img_play);
    private final SeekBar seekBar = practice.findViewById(R.id.songProgressBar);

    /**
     * Advancing the looper clock moves the fake player forward and runs whatever the screen
     * scheduled in that time.
     */
    private static void playFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playAndPauseToggleTheIconAndThePlayer() {
        assertTrue(shows(play, R.drawable.ic_play));
        click(play);
        // Screens.player is the player the lesson created, captured by the listener that
        // openLesson installs.
        assertEquals(State.STARTED, shadowOf(Screens.player).getState());
        assertTrue(shows(play, R.drawable.ic_pause));
        click(play);
        assertEquals(State.PAUSED, shadowOf(Screens.player).getState());
        assertTrue(shows(play, R.drawable.ic_play));
    }

    @Test
    public void theSeekBarFollowsPlaybackAndSeeksThePlayer() {
        click(play);
        playFor(8300);
        // 8300 * 100 / 16399 truncates to 50.
        assertEquals(50, seekBar.getProgress());

        // setProgress alone does not call the tracking callbacks, so they are called around it as
        // a drag would call them.
        practice.onStartTrackingTouch(seekBar);
        seekBar.setProgress(25);
        practice.onStopTrackingTouch(seekBar);
        Screens.idle();
        // 25 * 16399 / 100 truncates to 4099, the same value as 16399 / 4 in int math.
        assertEquals(16399 / 4, Screens.player.getCurrentPosition());
        playFor(4200);
        // 4099 + 4200 = 8299 ms, and 8299 * 100 / 16399 truncates to 50 again.
        assertEquals(50, seekBar.getProgress());
    }

    @Test
    public void theEndOfTheAudioShowsPlayAgain() {
        click(play);
        // 17000 ms passes the 16399 ms end, so completion has fired.
        playFor(17000);
        assertEquals(State.PLAYBACK_COMPLETED, shadowOf(Screens.player).getState());
        assertTrue(shows(play, R.drawable.ic_play));
    }
}
