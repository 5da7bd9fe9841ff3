/*
 * Keeps the pager still under the user's finger while paging is disabled, which is the default;
 * pages then change only when code sets the current item.
 */
package com.fendetra.englishlaboratory.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes until setPagingEnabled(true).
 */
public class CustomViewPager extends ViewPager {
    private boolean enabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && skips super while disabled, so the pager never starts a drag and reports the
        // event as unhandled.
        return enabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
