package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.SiteBasisInfo;
import com.talvaro.boss8quan.same.delegate.RefreshDelegate;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.view.activity.base.EditBarInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class BindBarInfoActivity extends EditBarInfoActivity {
    private BarInfoBean barInfo;
    private SiteBasisInfo siteInfo;
    private RefreshDelegate stateHelper;

    @Override
    public void onRequestFailed(int method, ListMethod type, boolean local, String msg) {
        super.onRequestFailed(method, type, local, msg);
        // Only the site info load (117) drives the loading state; the submit (106) does not.
        if (method == 117) {
            stateHelper.onLoadFailed();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int method, ListMethod type) {
        super.onRequestSuccess(bean, method, type);
        // After a successful submit, opens the bank info completion page with flag true and closes
        // this page.
        if (method == 106) {
            startActivity(CompleteBankInfoActivity.newIntent(barInfo, true));
            closePage();
        } else if (method == 117) {
            siteInfo = BaseBean.getData(bean, SiteBasisInfo.class);
            if (siteInfo != null) {
                // The form is filled from the loaded site info; on null the fields keep what they
                // had.
                barName.setContentText(siteInfo.site_name);
                barNickname.setContentText(siteInfo.site_alias);
                barAddress.setContentText(siteInfo.address);
            }
            stateHelper.updateState();
        }
    }

    @Override
    public void onRequestError(boolean empty, BaseBean bean, int method, ListMethod type) {
        super.onRequestError(empty, bean, method, type);
        if (method == 117) {
            stateHelper.onLoadError(bean);
        }
    }

    @Override
    protected void onFormValid() {
        // Submits the bar's code and name with 1; nothing happens when barInfo is null.
        if (barInfo != null) submitBarInfo(barInfo.code, barInfo.name, 1);
    }

    @Override
    protected void readIntent(Intent intent) {
        super.readIntent(intent);
        barInfo = IntentUtil.getBarInfo(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setToolbarTitle(R.string.withdraw_add_bank);
        sureBtn.setText(R.string.withdraw_next);
    }

    @Override
    protected void initViews() {
        super.initViews();

        stateHelper = new RefreshDelegate() {
            @Override
            public boolean isEmpty() {
                return siteInfo == null;
            }
        };
        // 0 is passed for the refresh layout, so retrying goes through the retry view bound in
        // bindListeners.
        stateHelper.bind(this, 0, R.id.show_vg, R.id.content_vg).updateState();
    }

    @Override
    public void loadData() {
        super.loadData();

        // Without bar info no request is sent, and the state stays empty.
        if (barInfo == null) return;
        Map<String, String> options = new HashMap<>();
        options.put("site_id", barInfo.code);
        requestData(options, 117, ListMethod.FIRST, true);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        stateHelper.getStatusView().getRetryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole loadData, including super.loadData().
                loadData();
            }
        });
    }
}
