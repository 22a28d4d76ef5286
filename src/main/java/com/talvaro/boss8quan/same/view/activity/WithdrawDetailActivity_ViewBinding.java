/*
 * Connects the nine TextView fields of WithdrawDetailActivity to views in an inflated layout, then
 * clears them again. The constructor fills every field from source by id, and unbind nulls the
 * same fields, so the two lists must stay in step when a field is added or removed.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so the
    // layout must contain all nine ids.
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", TextView.class);
    target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'billNumber'", TextView.class);
    target.reqDatetime = Utils.findRequiredViewAsType(source, R.id.req_datetime, "field 'reqDatetime'", TextView.class);
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.isApp = Utils.findRequiredViewAsType(source, R.id.is_app, "field 'isApp'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash = null;
    target.bankType = null;
    target.bankNo = null;
    target.billNumber = null;
    target.reqDatetime = null;
    target.operatorName = null;
    target.isApp = null;
    target.status = null;
    target.tips = null;
  }
}
