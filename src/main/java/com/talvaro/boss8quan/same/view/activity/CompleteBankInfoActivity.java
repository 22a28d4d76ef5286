/*
 * Configures the shared bank-card editing screen for binding a card. newIntent packs the bar info
 * and a first-bind flag under "isfirst". onIntentReceived reads that flag back, and initView and
 * isStoreMode branch on it.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.same.view.activity.base.EditBankInfoActivity;

/**
 * 完善银行卡信息页面
 */
public class CompleteBankInfoActivity extends EditBankInfoActivity {

    private boolean isFirst; //判断是否首次绑定

    public static Intent newIntent(BarInfoBean barInfo, boolean isFirst) {
        return IntentHelper.createIntent(CompleteBankInfoActivity.class).putExtra("barInfo", barInfo)
                .putExtra("isfirst", isFirst);
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // The key must match the one used in newIntent. A missing extra defaults to false, so the
        // screen then acts as a non-first bind: store mode on and the "complete" title.
        isFirst = intent.getBooleanExtra("isfirst", false);
    }

    @Override
    protected void initView() {
        super.initView();
        sureBtn.setText(R.string.withdraw_sure_bind);
        setTitleRes(isFirst ? R.string.withdraw_add_bank : R.string.withdraw_complete_bank);
    }

    @Override
    protected boolean isStoreMode() {
        return !isFirst;
    }

    @Override
    protected int getUserType() {
        // Fixed user type for this screen, where ModifyBankInfoActivity returns 2.
        return 1;
    }
}
