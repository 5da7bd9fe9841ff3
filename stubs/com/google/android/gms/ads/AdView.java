/*
 * Stand-in for the ad service's banner view: an ad service is not rebuilt here, so no ad is fetched.
 * It shows the word "Ad" once loadAd is called, is disabled while paused and is hidden once destroyed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This stub extends TextView, whereas the library's AdView is a ViewGroup that holds the ad.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    public void pause() {
        setEnabled(false);
    }

    public void resume() {
        setEnabled(true);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
