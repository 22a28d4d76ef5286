/*
 * Connects a MessageActivity to its inflated layout. Each view is looked up by resource id under
 * source and cast where the activity has a field for it, and each clickable one gets a debouncing
 * listener that forwards to the activity's onClick. Three text views are both fields and click
 * targets, three image views are fields only, and tv_feedback is a click target only. unbind
 * undoes this once: it nulls the activity's six fields and detaches the four listeners through the
 * View references kept here.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvaro.boss8quan.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View shiftBillView;

  private View noticeView;

  private View caveatView;

  private View clickView;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this id, so a missing or
    // mistyped view fails with a message pointing at them.
    view = Utils.findRequiredView(source, R.id.tv_shift_bill, "field 'tv_shift_bill' and method 'onClick'");
    target.tv_shift_bill = Utils.castView(view, R.id.tv_shift_bill, "field 'tv_shift_bill'", TextView.class);
    // The view is also kept here because unbind must detach its listener after the activity's
    // field has been cleared.
    shiftBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_flag_shift_bill = Utils.findRequiredViewAsType(source, R.id.iv_flag_shift_bill, "field 'iv_flag_shift_bill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'onClick'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_flag_notice = Utils.findRequiredViewAsType(source, R.id.iv_flag_notice, "field 'iv_flag_notice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_caveat, "field 'tv_caveat' and method 'onClick'");
    target.tv_caveat = Utils.castView(view, R.id.tv_caveat, "field 'tv_caveat'", TextView.class);
    caveatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_flag_caveat = Utils.findRequiredViewAsType(source, R.id.iv_flag_caveat, "field 'iv_flag_caveat'", ImageView.class);
    // No activity field receives tv_feedback, so clickView is the only reference that lets unbind
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes any second call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shift_bill = null;
    target.iv_flag_shift_bill = null;
    target.tv_notice = null;
    target.iv_flag_notice = null;
    target.tv_caveat = null;
    target.iv_flag_caveat = null;

    // Setting each listener to null stops the views from holding the anonymous listeners, which in
    // turn hold the activity.
    shiftBillView.setOnClickListener(null);
    shiftBillView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    caveatView.setOnClickListener(null);
    caveatView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
