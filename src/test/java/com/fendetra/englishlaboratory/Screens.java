/*
 * Helpers that drive the app for the tests. Every action is followed by running the main looper's
 * queued work, so assertions see the screen after it has reacted. openLesson also prepares the
 * fake media player and stores the player the app creates in the static player field, which
 * AudioTest and PracticeTest read.
 */
package com.fendetra.englishlaboratory;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fendetra.englishlaboratory.ui.main.MainActivity;
import com.fendetra.englishlaboratory.ui.praticse.PraticseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Drives the app as a user does: the home screen, taps, and a lesson opened from its row.
 */
public final class Screens {
    /** The newest player the app created. */
    public static MediaPlayer player;

    public static MainActivity home() {
        // setup takes the activity through create, start and resume; idle then runs what it
        // posted.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    public static void idle() {
        // Runs every task that is due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        // The idle after the click lets posted work and the debounce reset run before the next
        // tap.
        view.performClick();
        idle();
    }

    public static View row(MainActivity home, int row) {
        // Rows are reached by child index, so only rows laid out on screen are reachable.
        return ((RecyclerView) home.findViewById(R.id.rc_level_lesson)).getChildAt(row);
    }

    public static boolean shows(ImageView view, int drawable) {
        // Compares the resource id the drawable was created from, as the shadow records it.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    /** Whether the lesson's row shows the finished mark. */
    public static boolean finished(MainActivity home, int row) {
        return shows((ImageView) row(home, row).findViewById(R.id.img_success), R.drawable.ic_circle_blue);
    }

    /** Taps the lesson's row and starts the practice screen with the intent that the tap sent. */
    public static ActivityController<PraticseActivity> openLesson(MainActivity home, int row) {
        // The durations of res/raw's audio, which the host's media player cannot read.
        String raw = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        // Each source string must match the one the app gives the player exactly, or the fake
        // player has no duration for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(raw + R.raw.lesson_1), new ShadowMediaPlayer.MediaInfo(16399, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(raw + R.raw.lesson_2), new ShadowMediaPlayer.MediaInfo(14261, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(raw + R.raw.lesson_3), new ShadowMediaPlayer.MediaInfo(14477, 0));
        // Replaces any earlier listener; the field ends up holding the last player created.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        click(row(home, row).findViewById(R.id.layout_general));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The intent the home screen sent, with its Lesson extra, starts the practice screen.
        ActivityController<PraticseActivity> practice = Robolectric.buildActivity(PraticseActivity.class, intent).setup();
        idle();
        return practice;
    }

    /** The view of the pager's page at this position. */
    public static View page(PraticseActivity practice, int position) {
        // Null entries are skipped; every other fragment must carry arguments with
        // Constant.POSITION, and the first match wins.
        for (Fragment fragment : practice.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getArguments().getInt(Constant.POSITION) == position) return fragment.getView();
        }
        // No fragment carries that position.
        throw new AssertionError("no page " + position);
    }
}
