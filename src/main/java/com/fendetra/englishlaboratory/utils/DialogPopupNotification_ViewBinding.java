/*
 * Connects a DialogPopupNotification to its inflated layout. The constructor looks up the icon,
 * message and confirm views by id, stores them in the target's fields and routes confirm clicks to
 * the target's onClick. unbind reverses this by nulling those fields and the listener, and it
 * throws if called a second time.
 */
package com.fendetra.englishlaboratory.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetra.englishlaboratory.R;

public class DialogPopupNotification_ViewBinding<T extends DialogPopupNotification> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the listener after target.btn_confirm has been cleared.
   */
  private View btnConfirmView;

  @UiThread
  public DialogPopupNotification_ViewBinding(final T target, View source) {
    this.target = target;

    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", FontTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", FontButton.class);
    btnConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_icon = null;
    target.txt_message = null;
    target.btn_confirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
