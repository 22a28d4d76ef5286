/*
 * Connects HotelAddLockFirstActivity's serial field, place label, next button and button frame to
 * views found under the inflated source view. Debouncing listeners on the place label and the next
 * button forward clicks to target.onClick. unbind clears the four fields and both listeners, and
 * may be called only once.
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

public class HotelAddLockFirstActivity_ViewBinding implements Unbinder {
  private HotelAddLockFirstActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View viewTvPlace;

  private View viewTvNext;

  public HotelAddLockFirstActivity_ViewBinding(final HotelAddLockFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tv_place' and method 'onClick'");
    target.tv_place = Utils.castView(view, R.id.tv_place, "field 'tv_place'", TextView.class);
    viewTvPlace = view;
    // Debouncing drops rapid repeat taps, so one tap cannot open the place picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // A rapid double tap on next sends request 193 only once.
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
    HotelAddLockFirstActivity target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_info = null;
    target.tv_place = null;
    target.tv_next = null;
    target.fl_btn_bg = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewTvPlace.setOnClickListener(null);
    viewTvPlace = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
