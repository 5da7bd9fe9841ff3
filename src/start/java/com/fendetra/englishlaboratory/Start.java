/*
 * Acts as a runnable entry point rather than a check. It asks the package manager for the
 * launcher, so it follows whatever activity the manifest names.
 */
package com.fendetra.englishlaboratory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a device does: the manifest's application first, then its
 * launcher activity created, started and resumed. Prints each lesson row of the home screen and
 * whether its finished mark is set. It asserts nothing: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The launch intent carries the same main action and launcher category a device's home
        // screen would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start and resume; the idle afterwards finishes work posted during
        // startup before the rows are read.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = home.findViewById(R.id.rc_level_lesson);
        System.out.println(home.getTitle());
        // Only rows the RecyclerView has laid out are its children, so a long list prints just its
        // visible part.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            ImageView mark = row.findViewById(R.id.img_success);
            // The same drawable check that Screens.finished uses.
            boolean finished = shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_circle_blue;
            System.out.println((finished ? "[finished]     " : "[not finished] ")
                    + ((TextView) row.findViewById(R.id.txt_general_lesson)).getText());
        }
    }
}
