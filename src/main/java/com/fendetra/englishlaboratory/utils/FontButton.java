/*
 * Draws button text in the app's shared font, the one Typeface that FontTextView loads once and
 * caches.
 */
package com.fendetra.englishlaboratory.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app's font.
 */
public class FontButton extends Button {

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontTextView.font(context));
    }
}
