/*
 * Connects AddCardFirstActivity's annotated fields to the views of its layout and sends clicks
 * back to it. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it. Each of the four clickable views also gets a debouncing listener that calls
 * target.onClick, and is kept here so unbind can detach that listener. unbind clears every field
 * and listener and may be called only once.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class AddCardFirstActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private AddCardFirstActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvLimitView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvNextView;

  public AddCardFirstActivity_ViewBinding(final AddCardFirstActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or the view has the wrong type,
    // so a layout that lacks one of these views fails at bind time rather than later.
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tv_limit' and method 'onClick'");
    target.tv_limit = Utils.castView(view, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    tvLimitView = view;
    // The debouncing listener drops clicks that come too quickly after the previous one, so a
    // double tap does not open two pickers or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.group_time = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'group_time'", Group.class);
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddCardFirstActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_card_number = null;
    target.et_name = null;
    target.tv_limit = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_next = null;
    target.group_time = null;
    target.fl_btn_bg = null;

    // Detaching the listeners drops their references to the activity, along with the cleared view
    // fields.
    tvLimitView.setOnClickListener(null);
    tvLimitView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
