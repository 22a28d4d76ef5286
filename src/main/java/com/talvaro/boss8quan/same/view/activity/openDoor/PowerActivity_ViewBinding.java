/*
 * Binds PowerActivity's progress ring, icon and level text to a layout root, and routes taps on
 * tv_update through a debouncing listener to the activity's onClick. tv_update has no activity
 * field, so its view is kept here only so unbind can remove the listener. unbind clears the fields
 * and fails if it is called a second time.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.CustomCircleProgressBar;

public class PowerActivity_ViewBinding implements Unbinder {
  private PowerActivity target;

  private View powerButtonView;

  public PowerActivity_ViewBinding(PowerActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CustomCircleProgressBar.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    powerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PowerActivity target = this.target;
    // The first call nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.iv_flag = null;
    target.tv_power = null;

    powerButtonView.setOnClickListener(null);
    powerButtonView = null;
  }
}
