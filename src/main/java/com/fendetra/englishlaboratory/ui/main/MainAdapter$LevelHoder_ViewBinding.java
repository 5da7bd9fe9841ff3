/*
 * Binds one lesson row's views to a MainAdapter.LevelHoder: the title text, the status icon and
 * the row layout. The row layout also gets a click listener that calls the holder's onItemClick.
 * unbind sets those fields and the listener to null, and it throws if called twice.
 */
package com.fendetra.englishlaboratory.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetra.englishlaboratory.R;

public class MainAdapter$LevelHoder_ViewBinding<T extends MainAdapter.LevelHoder> implements Unbinder {
    protected T target;

    private View layoutGeneralView;

    @UiThread
    public MainAdapter$LevelHoder_ViewBinding(final T target, View source) {
        this.target = target;

        target.txtGeneral = Utils.findRequiredViewAsType(source, R.id.txt_general_lesson, "field " +
                "'txtGeneral'", TextView.class);
        target.img_success = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'img_success'", ImageView
                .class);
        View view;
        // The same view serves as the layout_general field and as the click source, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.layout_general, "field 'layout_general' and method 'onItemClick'");
        // castView throws if the view found is not a LinearLayout.
        target.layout_general = Utils.castView(view, R.id.layout_general, "field 'layout_general'", LinearLayout.class);
        layoutGeneralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onItemClick reports the lesson the holder bound last.
                target.onItemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtGeneral = null;
        target.img_success = null;
        target.layout_general = null;

        layoutGeneralView.setOnClickListener(null);
        layoutGeneralView = null;

        this.target = null;
    }
}
