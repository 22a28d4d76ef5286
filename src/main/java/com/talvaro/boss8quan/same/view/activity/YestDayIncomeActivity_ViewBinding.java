/*
 * Binds the five views of YestDayIncomeActivity in the ButterKnife style. The constructor looks up
 * each view by id in source and writes it into the activity's matching field, and unbind later
 * nulls those fields again.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.CircleView;
import com.talvaro.boss8quan.same.widget.NumberBar;

public class YestDayIncomeActivity_ViewBinding<T extends YestDayIncomeActivity> implements Unbinder {
  protected T target;

  public YestDayIncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mShift = Utils.findRequiredViewAsType(source, R.id.yestday_income_shift, "field 'mShift'", NumberBar.class);
    target.mPaid = Utils.findRequiredViewAsType(source, R.id.yestday_income_paid, "field 'mPaid'", NumberBar.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.yestday_income_recharge, "field 'mRecharge'", NumberBar.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.yestday_income_total, "field 'mTotal'", CircleView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.yestday_income_detail, "field 'mDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShift = null;
    target.mPaid = null;
    target.mRecharge = null;
    target.mTotal = null;
    target.mDetail = null;

    this.target = null;
  }
}
