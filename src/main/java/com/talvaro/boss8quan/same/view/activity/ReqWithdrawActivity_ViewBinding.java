/*
 * Binds the twelve @BindView fields of ReqWithdrawActivity to their views by id when constructed,
 * and nulls them all again on unbind.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class ReqWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks these bindings as already cleared.
   */
  private ReqWithdrawActivity target;

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is missing from
   * source or its view has a different type, so the layout must contain all twelve ids.
   */
  public ReqWithdrawActivity_ViewBinding(ReqWithdrawActivity target, View source) {
    this.target = target;

    target.bankIc = Utils.findRequiredViewAsType(source, R.id.withdrawBankIc, "field 'bankIc'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.withdrawBankName, "field 'bankName'", TextView.class);
    target.bankCardName = Utils.findRequiredViewAsType(source, R.id.withdrawBankCardName, "field 'bankCardName'", TextView.class);
    target.editCash = Utils.findRequiredViewAsType(source, R.id.withdrawCashEdit, "field 'editCash'", EditText.class);
    target.withdrawMostCash = Utils.findRequiredViewAsType(source, R.id.withdrawMostCash, "field 'withdrawMostCash'", TextView.class);
    target.withdrawAll = Utils.findRequiredViewAsType(source, R.id.withdrawAll, "field 'withdrawAll'", TextView.class);
    target.withdrawErrorTip = Utils.findRequiredViewAsType(source, R.id.withdrawErrorTip, "field 'withdrawErrorTip'", TextView.class);
    target.deleteIc = Utils.findRequiredViewAsType(source, R.id.withdrawDeleteIv, "field 'deleteIc'", ImageView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'sureBtn'", Button.class);
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
    target.maxMoneyTv = Utils.findRequiredViewAsType(source, R.id.maxMoneyTv, "field 'maxMoneyTv'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReqWithdrawActivity target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views; any use of these
    // fields afterwards meets null.
    target.bankIc = null;
    target.bankName = null;
    target.bankCardName = null;
    target.editCash = null;
    target.withdrawMostCash = null;
    target.withdrawAll = null;
    target.withdrawErrorTip = null;
    target.deleteIc = null;
    target.sureBtn = null;
    target.fl_btn_bg = null;
    target.maxMoneyTv = null;
    target.tv_tip = null;
  }
}
