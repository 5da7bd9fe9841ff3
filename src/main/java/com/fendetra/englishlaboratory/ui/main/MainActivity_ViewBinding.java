/*
 * Wires MainActivity's views by id: it assigns the lesson RecyclerView to the activity field and
 * attaches click listeners that call onOther, onRating and onShare. The constructor looks up each
 * view in the given root and keeps the clickable ones so that unbind can detach their listeners.
 * unbind clears the field and the listeners, and it may run only once per binding.
 */
package com.fendetra.englishlaboratory.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetra.englishlaboratory.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    private View imgOtherView;

    private View imgRatingView;

    private View imgShareView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // RecyclerView.
        target.rc_level_lesson = Utils.findRequiredViewAsType(source, R.id.rc_level_lesson, "field " +
                "'rc_level_lesson'", RecyclerView.class);
        View view;
        // img_other runs onOther alone, so one tap opens the other-apps page once.
        view = Utils.findRequiredView(source, R.id.img_other, "method 'onOther'");
        imgOtherView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOther();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_rating, "method 'onRating'");
        imgRatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRating();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onShare'");
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rc_level_lesson = null;

        // Removing the listeners drops their references to target, so the activity can be
        // garbage-collected after unbinding.
        imgOtherView.setOnClickListener(null);
        imgOtherView = null;
        imgRatingView.setOnClickListener(null);
        imgRatingView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;

        this.target = null;
    }
}
