/*
 * Supplies the app's single custom typeface and applies it to text views; FontButton and
 * FontRadioButton reuse the same loader.
 */
package com.fendetra.englishlaboratory.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font, assets/fonts/Viet.ttf, as CustomDialogClass loads it.
 */
public class FontTextView extends TextView {
    /**
     * Loaded from assets on first use and then shared for the life of the process, so later
     * widgets skip reading the font file.
     */
    private static Typeface font;

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(font(context));
    }

    static Typeface font(Context context) {
        if (font == null) font = Typeface.createFromAsset(context.getAssets(), "fonts/Viet.ttf");
        return font;
    }
}
