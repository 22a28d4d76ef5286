/*
 * Binds AutoAddCardFirstActivity's views from a layout root into its fields, and routes clicks on
 * the limit, start-time, end-time and Next views to the activity's single onClick. unbind reverses
 * this: it clears the fields and detaches the click listeners, and it may be called only once.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class AutoAddCardFirstActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private AutoAddCardFirstActivity target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View viewLimit;

  private View viewStartTime;

  private View viewEndTime;

  private View viewNext;

  @UiThread
  public AutoAddCardFirstActivity_ViewBinding(final AutoAddCardFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's lookup throws when the id is missing from the layout or has the wrong type.
    // The quoted text names the field in that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // Lookup and cast are done as separate steps so the same view can also be stored in
    // `viewLimit`.
    view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tv_limit' and method 'onClick'");
    target.tv_limit = Utils.castView(view, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    viewLimit = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.group_time = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'group_time'", Group.class);
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAddCardFirstActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_limit = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_next = null;
    target.group_time = null;
    target.fl_btn_bg = null;

    // Listeners are removed through the stored views, because the target's fields were already
    // nulled above.
    viewLimit.setOnClickListener(null);
    viewLimit = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
