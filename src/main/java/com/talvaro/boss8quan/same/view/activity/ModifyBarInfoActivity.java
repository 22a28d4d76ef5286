/*
 * Edits an existing store's details on the shared bar-info form. newIntent stores the
 * StoreInfoBean under "act_start_flag". initView prefills the form from it and locks the nickname.
 * Once the base form reports it valid, onFormValid submits the site id and name with mode 2. A
 * successful request 106 shows the returned message, posts event 101 and closes the screen.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.StoreInfoBean;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.EditBarInfoActivity;

/**
 * 修改店铺信息页面
 */
public class ModifyBarInfoActivity extends EditBarInfoActivity {

    public static Intent newIntent(StoreInfoBean storeInfo) {
        return IntentHelper.createIntent(ModifyBarInfoActivity.class)
                .putExtra("act_start_flag", storeInfo);
    }

    private StoreInfoBean storeInfo;

    @Override
    public void onRequestSuccess(BaseBean bean, int what, ListMethod method) {
        // Only request 106 is handled; any other request code is ignored.
        if (what == 106) {
            ToastUtil.showMessage(BaseBean.getData(bean, BaseBean.class).msg);
            // Event 101 is posted with no payload before finish(), so subscribers hear of the
            // change even as this screen closes.
            RxSubscriptionHolder.Companion.post(101, null);
            finish();
        }
    }

    @Override
    protected void onFormValid() {
        // Without storeInfo, a valid form submits nothing.
        if (storeInfo != null)
            submitBarInfo(storeInfo.site_id, storeInfo.site_name, 2);
    }

    @Override
    protected void onIntentReceived(Intent extras) {
        super.onIntentReceived(extras);
        storeInfo = (StoreInfoBean) extras.getExtras().getSerializable("act_start_flag");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleRes(R.string.withdraw_modify_storeinfo);
        if (storeInfo != null) {
            // The nickname is locked and the confirm button enabled only when storeInfo is
            // present; otherwise the base form's defaults remain.
            barNickname.setEidtable(false);
            sureBtn.setEnabled(true);
            barName.setContentText(storeInfo.site_name);
            barNickname.setContentText(storeInfo.site_alias);
            barAddress.setContentText(storeInfo.site_address);
            person.setContentText(storeInfo.contact);
            phone.setContentText(storeInfo.contact_phone);
            email.setContentText(storeInfo.contact_email);
        }
        sureBtn.setText(R.string.withdraw_sure_modify);
        // The nickname tip is hidden in every case, with or without storeInfo.
        ViewUtil.findView(this, R.id.bar_nickname_tip).setVisibility(View.GONE);
    }
}
