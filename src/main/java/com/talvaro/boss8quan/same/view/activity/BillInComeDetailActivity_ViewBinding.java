/*
 * Extends the base binding to bind the three income total views of the detail screen. unbind
 * clears the base's bindings first, then nulls these three fields.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity_ViewBinding;

public class BillInComeDetailActivity_ViewBinding extends DetailInfoActivity_ViewBinding {
  private BillInComeDetailActivity target;

  public BillInComeDetailActivity_ViewBinding(BillInComeDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    // ButterKnife throws if any required view is missing or is not a TextView.
    target.detailTotal = Utils.findRequiredViewAsType(source, R.id.bill_bar_detail_total, "field 'detailTotal'", TextView.class);
    target.detailIncome = Utils.findRequiredViewAsType(source, R.id.bill_bar_detail_income, "field 'detailIncome'", TextView.class);
    target.detailPaid = Utils.findRequiredViewAsType(source, R.id.bill_bar_detail_paid, "field 'detailPaid'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy of target is what the three fields are cleared on after the base unbinds.
    BillInComeDetailActivity target = this.target;
    super.unbind();

    target.detailTotal = null;
    target.detailIncome = null;
    target.detailPaid = null;
  }
}
