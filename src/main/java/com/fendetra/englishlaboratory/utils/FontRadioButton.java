/*
 * Draws radio-button text in the same cached typeface as FontTextView, so the choices match the
 * other text.
 */
package com.fendetra.englishlaboratory.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton in the app's font.
 */
public class FontRadioButton extends RadioButton {

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontTextView.font(context));
    }
}
