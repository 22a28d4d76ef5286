/*
 * Opens the shared bank-card editing screen prefilled from an existing card. newIntent stores the
 * BankInfoBean under "act_start_flag". onIntentReceived seeds the base class's selectedBank and
 * accountType from it. initView then fills the number, bank name, owner and union number fields.
 * isStoreMode is fixed to true and the user type to 2.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BankInfoBean;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.same.view.activity.base.EditBankInfoActivity;
import com.talvaro.boss8quan.same.widget.wheelview.WheelPicker;

/**
 * 修改银行卡信息页面
 */

public class ModifyBankInfoActivity extends EditBankInfoActivity {

    public static Intent newIntent(BarInfoBean barInfo, BankInfoBean bankInfo) {
        return IntentHelper.createIntent(ModifyBankInfoActivity.class).putExtra("barInfo", barInfo)
                .putExtra("act_start_flag", bankInfo);
    }

    private BankInfoBean bankInfo;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // Null when the extra is absent. In that case neither the bank selection nor the fields
        // are prefilled, while the title and button text are still set.
        bankInfo = (BankInfoBean) intent.getExtras().getSerializable("act_start_flag");
        if (bankInfo != null) {
            // The picker item is rebuilt from the stored card type and bank name, so the base
            // screen starts with the current bank selected.
            selectedBank = new WheelPicker.BankTypeItem(
                    bankInfo.bank_card_type, bankInfo.bank_name);
            accountType = bankInfo.account_type;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleRes(R.string.withdraw_modify_bankinfo);
        sureBtn.setText(R.string.withdraw_sure_change);
        if (bankInfo != null) {
            bankId.setContentText(bankInfo.bank_no);
            bankName.setContentText(bankInfo.bank_name);
            userName.setContentText(bankInfo.bank_owner);
            bankContractId.setContentText(bankInfo.union_no);
        }
    }

    @Override
    protected boolean isStoreMode() {
        return true;
    }

    @Override
    protected int getUserType() {
        return 2;
    }
}
