/*
 * Binds the views that BusinessIncomeDetailsActivity marks with @BindView: the two row containers,
 * the totals labels and the date label. The date label is both a field and a click source, and its
 * clicks go through a debouncing listener to the activity's onClick. unbind nulls the fields, then
 * removes that listener so it no longer references the activity. A second unbind throws, because
 * the target has already been cleared.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BusinessIncomeDetailsActivity_ViewBinding implements Unbinder {
  private BusinessIncomeDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are nulled.
   */
  private View dateView;

  public BusinessIncomeDetailsActivity_ViewBinding(final BusinessIncomeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.listShowLL = Utils.findRequiredViewAsType(source, R.id.listShowLL, "field 'listShowLL'", LinearLayout.class);
    target.listNotShowLL = Utils.findRequiredViewAsType(source, R.id.listNotShowLL, "field 'listNotShowLL'", LinearLayout.class);
    target.downTv = Utils.findRequiredViewAsType(source, R.id.downTv, "field 'downTv'", TextView.class);
    // lockVg is bound as a plain View with no cast, matching its declared type in the activity.
    target.lockVg = Utils.findRequiredView(source, R.id.lockVg, "field 'lockVg'");
    // The view is looked up once and used for both the field and the click binding, so a missing
    // view fails at bind time with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    // Rapid repeat taps are dropped by the debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_all_income = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tv_all_income'", TextView.class);
    target.tv_bill_income = Utils.findRequiredViewAsType(source, R.id.tv_bill_income, "field 'tv_bill_income'", TextView.class);
    target.tv_goods_income = Utils.findRequiredViewAsType(source, R.id.tv_goods_income, "field 'tv_goods_income'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessIncomeDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listShowLL = null;
    target.listNotShowLL = null;
    target.downTv = null;
    target.lockVg = null;
    target.tv_date = null;
    target.tv_all_income = null;
    target.tv_bill_income = null;
    target.tv_goods_income = null;

    // Without this the listener would keep a reference to the activity through the date view.
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
