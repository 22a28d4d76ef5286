/*
 * Binds the activity's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each of the thirteen fields by id as a required view of the given type. A
 * layout missing any of them fails at bind time, with the field name in the message. unbind nulls
 * the same fields and then the target reference.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.EditItemView;

public class EditBankInfoActivity_ViewBinding<T extends EditBankInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup searches within source, so it must be the root view containing all these ids.
   */
  public EditBankInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", EditItemView.class);
    target.bankId = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bankId'", EditItemView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", EditItemView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditItemView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditItemView.class);
    target.bankContractId = Utils.findRequiredViewAsType(source, R.id.bank_contract_id, "field 'bankContractId'", EditItemView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditItemView.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.bankProvince = Utils.findRequiredViewAsType(source, R.id.bank_province, "field 'bankProvince'", EditItemView.class);
    target.bankCity = Utils.findRequiredViewAsType(source, R.id.bank_city, "field 'bankCity'", EditItemView.class);
    target.bankDetail = Utils.findRequiredViewAsType(source, R.id.bank_detail, "field 'bankDetail'", EditItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null after clearing every
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userType = null;
    target.bankId = null;
    target.store = null;
    target.bankName = null;
    target.userName = null;
    target.bankContractId = null;
    target.userPhone = null;
    target.getCode = null;
    target.codeEd = null;
    target.sureBtn = null;
    target.bankProvince = null;
    target.bankCity = null;
    target.bankDetail = null;

    // Dropping the target reference releases the activity and marks this binding as already used.
    this.target = null;
  }
}
