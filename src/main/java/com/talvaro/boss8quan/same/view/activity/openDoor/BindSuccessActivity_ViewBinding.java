/*
 * Connects BindSuccessActivity's three view fields to views in the inflated layout by id. Clicks
 * on tv_sure reach the activity's onClick through a debouncing listener. unbind clears the fields
 * and the listener, and it throws on a second call because target is nulled the first time.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.widget.ClearEditTextView;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  /**
   * A separate reference to tv_sure's view, kept so unbind can still remove the click listener
   * after the activity's own field has been set to null.
   */
  private View tvSureView;

  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.cet_name = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'cet_name'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or wrong view type fails here at bind time rather than later inside the
    // activity.
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BindSuccessActivity target = this.target;
    // Because target is cleared right after this check, a repeat unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_name = null;
    target.tv_sure = null;
    target.fl_btn_bg = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
