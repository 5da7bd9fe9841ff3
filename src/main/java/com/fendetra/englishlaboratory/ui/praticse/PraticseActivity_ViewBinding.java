/*
 * Connects PraticseActivity to its layout. The constructor looks up each required view by id,
 * stores the widgets the activity uses in its fields, and attaches debounced click listeners that
 * call the activity's handlers. It keeps its own references to the clickable views so that unbind
 * can detach their listeners and null every field, leaving the activity holding no views. The
 * constructor must run on the main thread after the layout is inflated, and unbind may run only
 * once.
 */
package com.fendetra.englishlaboratory.ui.praticse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetra.englishlaboratory.R;
import com.fendetra.englishlaboratory.utils.FontTextView;

/**
 * Binds PraticseActivity's views and its five click handlers; unbind clears them again.
 */
public class PraticseActivity_ViewBinding<T extends PraticseActivity> implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is caught.
     */
    protected T target;

    /**
     * These view references are kept only so unbind can remove their listeners.
     */
    private View imgToolbarBackView;

    private View btnTranscriptView;

    private View imgPlayView;

    private View imgBackView;

    private View imgNextView;

    @UiThread
    public PraticseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so a layout change that drops or retypes one of these views fails here at binding
        // rather than later.
        target.activity_praticse = Utils.findRequiredViewAsType(source, R.id.activity_praticse, "field " +
                "'activity_praticse'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'",
                ProgressBar.class);
        target.txtLesson = Utils.findRequiredViewAsType(source, R.id.txt_lesson, "field 'txtLesson'",
                FontTextView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'",
                FontTextView.class);
        target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field " +
                "'songProgressBar'", SeekBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'onBack'");
        imgToolbarBackView = view;
        // The debounced listener drops a tap that arrives before the main looper has run the
        // re-enable it posts, across all such listeners; that is why the tests' click helper idles
        // the looper after every tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTranscript, "method 'onShowTranscript'");
        btnTranscriptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowTranscript();
            }
        });
        // This view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onPlay'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlay();
            }
        });
        // Back and next share onImageClick, which receives the tapped view so it can tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onImageClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onImageClick'");
        target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
        imgNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activity_praticse = null;
        target.progressbar = null;
        target.txtLesson = null;
        target.txtCount = null;
        target.songProgressBar = null;
        target.imgPlay = null;
        target.imgBack = null;
        target.imgNext = null;

        // Detaching the listeners drops the references from the views back to the activity.
        imgToolbarBackView.setOnClickListener(null);
        imgToolbarBackView = null;
        btnTranscriptView.setOnClickListener(null);
        btnTranscriptView = null;
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgNextView.setOnClickListener(null);
        imgNextView = null;

        this.target = null;
    }
}
