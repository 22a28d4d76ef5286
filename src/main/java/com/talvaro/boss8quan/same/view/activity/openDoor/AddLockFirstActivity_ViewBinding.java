/*
 * Connects AddLockFirstActivity's input, next button and button background to their views and
 * forwards taps on next to onClick. unbind clears the three fields and the listener. It throws
 * IllegalStateException if called after the bindings are already cleared.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AddLockFirstActivity_ViewBinding implements Unbinder {
  private AddLockFirstActivity target;

  /**
   * Kept so that unbind can detach the click listener once the target's fields are nulled.
   */
  private View viewTvNext;

  public AddLockFirstActivity_ViewBinding(final AddLockFirstActivity target, View source) {
    this.target = target;

    View view;
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    // tv_next is found once and used both as the field value and as the click source, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // Debouncing keeps a double tap from sending the serial number check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddLockFirstActivity target = this.target;
    // A null target means unbind already ran, so this call fails instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_info = null;
    target.tv_next = null;
    target.fl_btn_bg = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
