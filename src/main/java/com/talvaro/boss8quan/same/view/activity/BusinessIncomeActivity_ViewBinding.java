/*
 * Binds the views that BusinessIncomeActivity marks with @BindView and wires its date label's
 * click. The date label is looked up once and serves both as the tvDate field and as the click
 * source. Its clicks go through a debouncing listener to the activity's onClick. unbind nulls
 * every field, then detaches that listener.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BusinessIncomeActivity_ViewBinding implements Unbinder {
  private BusinessIncomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the date view after the activity's
   * fields are cleared.
   */
  private View dateView;

  public BusinessIncomeActivity_ViewBinding(final BusinessIncomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIncomeFlag = Utils.findRequiredViewAsType(source, R.id.iv_income_flag, "field 'ivIncomeFlag'", ImageView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_before_title, "field 'tvIncomeBeforeTitle'", TextView.class);
    target.tvIncomeBefore = Utils.findRequiredViewAsType(source, R.id.tv_income_before, "field 'tvIncomeBefore'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessIncomeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivIncomeFlag = null;
    target.tvIncomeTitle = null;
    target.tvIncome = null;
    target.tvIncomeBeforeTitle = null;
    target.tvIncomeBefore = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
