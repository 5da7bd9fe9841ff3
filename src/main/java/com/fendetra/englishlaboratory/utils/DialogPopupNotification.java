/*
 * Shows a fixed notice asking the user to finish every question, in an untitled dialog with a
 * transparent window background and a single confirm button that dismisses it. View fields are
 * bound through ButterKnife whenever content is set or the dialog restarts, and they are unbound
 * on dismiss. The unbinder field records whether the bindings are live. Clicks on the confirm
 * button reach onClick through the binding class.
 */
package com.fendetra.englishlaboratory.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendetra.englishlaboratory.R;

public class DialogPopupNotification extends Dialog {

    /**
     * Filled in by the bind in setContentView, and left package-private because the binding class
     * in this package assigns them directly.
     */
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.txt_message)
    FontTextView txt_message;
    @BindView(R.id.btn_confirm)
    FontButton btn_confirm;

    public static final String PIN_INCORRECT = "pin_incorrect";
    Unbinder unbinder;
    private boolean pinInCorrect;

    public DialogPopupNotification(@NonNull Context context) {
        super(context);
    }

    public DialogPopupNotification(@NonNull Context context, boolean pinInCorrect) {
        super(context);
        this.pinInCorrect = pinInCorrect;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means initViews, which onCreate calls next, finds these
        // views non-null.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_notification);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initViews();

    }

    private void initViews() {
        txt_message.setText("You have to finish all question first!");
        btn_confirm.setText("Okay");
        btn_confirm.setBackgroundResource(R.drawable.btn_red_light_background_radius_bottom);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Showing the dialog again after a dismiss skips onCreate, so its views are bound again here.
        if (unbinder == null) unbinder = ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        // unbinder is null if the dialog was never shown or is already dismissed, so it is unbound
        // once.
        if (unbinder != null)
            unbinder.unbind();
        // Clearing it here marks the bindings as gone, both for onStart and for a repeated
        // dismiss.
        unbinder = null;
        super.dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        if (pinInCorrect) {

        }
        dismiss();
    }
}
