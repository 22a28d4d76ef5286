/*
 * Acts as the first step of adding a bank account for a site. It loads the site's basic info with
 * request 117 into the inherited name, alias and address fields. Once the form validates, it
 * submits the site code and name with flag 1; when request 106 succeeds, it opens
 * CompleteBankInfoActivity and finishes. The state delegate has no refresh layout (id 0) and
 * counts the screen as empty until site info arrives. Tapping the state page retries the load.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.SiteBasisInfo;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.view.activity.base.EditBarInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class BindBarInfoActivity extends EditBarInfoActivity {
    private BarInfoBean barInfo;
    private SiteBasisInfo siteInfo;
    private RefreshViewDelegate stateHelper;

    @Override
    public void onRequestStart(int method, ListMethod type, boolean local, String msg) {
        super.onRequestStart(method, type, local, msg);
        if (method == 117) {
            stateHelper.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int method, ListMethod type) {
        if (method == 106) {
            // The bank info screen opens with the same site and true, and this screen closes so
            // back does not return to it.
            startActivity(CompleteBankInfoActivity.newIntent(barInfo, true));
            finish();
        } else if (method == 117) {
            siteInfo = BaseBean.getData(bean, SiteBasisInfo.class);
            if (siteInfo != null) {
                // The loaded values prefill the inherited form fields.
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
            stateHelper.showData(bean);
        }
    }

    @Override
    protected void onFormValid() {
        // Without a site from the intent, a valid form submits nothing.
        if (barInfo != null) submitBarInfo(barInfo.code, barInfo.name, 1);
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        barInfo = (BarInfoBean) intent.getSerializableExtra("barInfo");
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        setTitleRes(R.string.withdraw_add_bank);
        sureBtn.setText(R.string.withdraw_next);
    }

    @Override
    protected void initView() {
        super.initView();

        stateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return siteInfo == null;
            }
        };
        // An id of 0 is passed for the refresh layout, so this screen has no pull-to-refresh.
        stateHelper.bindViews(this, 0, R.id.show_vg, R.id.content_vg).updateState();
    }

    @Override
    public void initData() {
        super.initData();

        // Without a site, nothing is requested and the screen stays in the empty state.
        if (barInfo == null) return;
        Map<String, String> options = new HashMap<>();
        options.put("site_id", barInfo.code);
        request(117, options, ListMethod.FIRST, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The delegate's state page doubles as the retry button.
        stateHelper.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole initData, including super.initData().
                initData();
            }
        });
    }
}
