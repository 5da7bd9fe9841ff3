/*
 * Checks the home screen's share, rating and developer buttons and the rating prompt under
 * Robolectric. Each test builds a fresh MainActivity through Screens.home and reads each intent it
 * started from its shadow, one per getNextStartedActivity call. The prompt tests must call
 * startedBefore before home(), because building the screen is what reads those preferences.
 */
package com.fendetra.englishlaboratory;

import static com.fendetra.englishlaboratory.Screens.click;
import static com.fendetra.englishlaboratory.Screens.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.fendetra.englishlaboratory.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareRateTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.fendetra.englishlaboratory";
    /**
     * Milliseconds in a day. Because this factor is a long, startedBefore multiplies its int day
     * count in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** What the rate prompt finds kept before this start, which counts one launch more. */
    private static void startedBefore(int launches, int daysAgo) {
        // Mode 0 is private mode. commit writes before it returns, so the values are in place when
        // the next home() reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0).edit()
                .putInt("launch_times", launches)
                .putLong("install_date", System.currentTimeMillis() - daysAgo * DAY)
                .commit();
    }

    @Test
    public void eachHomeButtonStartsItsIntentOnce() {
        MainActivity home = home();
        click(home.findViewById(R.id.img_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        click(home.findViewById(R.id.img_rating));
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());

        click(home.findViewById(R.id.img_other));
        Intent other = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertTrue(other.getDataString().contains("developer"));
        // Null here proves that the three clicks started exactly three activities and no click
        // started one twice.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void thePromptShowsPastBothThresholdsAndItsYesOpensTheRatingPage() {
        startedBefore(6, 5);
        MainActivity home = home();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePromptWaitsWhileEitherThresholdIsShort() {
        // Together with the previous test, these pairs pin the thresholds. Six stored launches (7
        // counted) at 5 days shows the prompt, while 6 counted at 5 days, or 7 counted at 4 days,
        // does not.
        startedBefore(5, 5);
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // This overwrites the count that the previous start raised, so this start again counts 7,
        // while the install date moves 4 days back.
        startedBefore(6, 4);
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
