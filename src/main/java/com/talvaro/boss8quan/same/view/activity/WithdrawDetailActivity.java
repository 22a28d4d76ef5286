/*
 * Shows the details of one withdrawal record, filling nine text views from the fields of the
 * reply. The launching intent picks one of two requests. The hotel request (code 181) sends the
 * record id as _id, and the chain request (code 42) sends it as id, and both fill the same views.
 * The two static methods build these intents, and hotelMode, read from the isHotel extra, chooses
 * the request in initData. The state delegate treats the page as empty until a reply gives a
 * non-null detailBean.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.WithdrawDetailBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class WithdrawDetailActivity extends HttpActivity {
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.bank_type)
    TextView bankType;
    @BindView(R.id.bank_no)
    TextView bankNo;
    @BindView(R.id.bill_number)
    TextView billNumber;
    @BindView(R.id.req_datetime)
    TextView reqDatetime;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.is_app)
    TextView isApp;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tips)
    TextView tips;

    private RefreshViewDelegate loadStateHelper;

    private WithdrawDetailBean detailBean;

    private String siteId;
    private String chainId;
    private String detailId;

    // 判断是否酒店，请求字段有差异
    private boolean hotelMode;

    /**
     * 请求酒店账单详情
     */
    private void requestHotelDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("_id", detailId);
        params.put("chain_id", chainId);
        requestWithMap(params, 181, ListMethod.FIRST, true);
    }

    /**
     * 请求连锁 账单详情
     */
    private void requestChainDetail() {
        // Same as the hotel request, except that the record id goes under id and the reply comes
        // back as code 42.
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("id", detailId);
        params.put("chain_id", chainId);
        requestWithMap(params, 42, ListMethod.FIRST, true);
    }


    /**
     * 酒店的意图
     */
    public static Intent hotelDetailIntent(String site_id, String id) {
        // Sets isHotel so that initData chooses the hotel request. chain_id is left out.
        return IntentHelper.createSingleTopIntent(WithdrawDetailActivity.class)
                .putExtra("site_id", site_id)
                .putExtra("isHotel", true)
                .putExtra("id", id);
    }

    /**
     * 连锁的意图
     */
    public static Intent chainDetailIntent(String site_id, String id, String chain_id) {
        // Leaves out isHotel, so onIntentReceived reads false and initData takes the chain
        // request.
        return IntentHelper.createSingleTopIntent(WithdrawDetailActivity.class)
                .putExtra("site_id", site_id)
                .putExtra("chain_id", chain_id)
                .putExtra("id", id);
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod loadWay, boolean isSuccess, String msg) {
        super.onRequestStart(requestCode, loadWay, isSuccess, msg);
        // Both detail requests share the same loading state.
        if (requestCode == 42 || requestCode == 181) {
            loadStateHelper.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod loadWay) {
        switch (requestCode) {
            case 42:
            case 181:
                detailBean = BaseBean.getData(bean, WithdrawDetailBean.class);
                // A null bean leaves the views unchanged, and updateState then still finds the
                // page empty through isEmpty.
                if (detailBean != null) {
                    cash.setText(detailBean.settle_apply_amount);
                    bankType.setText(detailBean.withdraw_type);
                    bankNo.setText(detailBean.settle_account_no);
                    billNumber.setText(detailBean.bill_number);
                    reqDatetime.setText(detailBean.create_datetime);
                    operatorName.setText(detailBean.operator_name);
                    isApp.setText(detailBean.is_app);
                    status.setText(detailBean.status);
                    tips.setText(detailBean.error_note);
                }
                loadStateHelper.updateState();
                break;
        }
    }

    @Override
    public void onRequestError(boolean isCache, BaseBean beandata, int requestCode, ListMethod loadWay) {
        super.onRequestError(isCache, beandata, requestCode, loadWay);
        if (requestCode == 42 || requestCode == 181) {
            loadStateHelper.showData(beandata);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        detailId = intent.getStringExtra("id");
        chainId = intent.getStringExtra("chain_id");
        // Defaults to false when the extra is absent, as it is with chainDetailIntent.
        hotelMode = intent.getBooleanExtra("isHotel", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_detail;
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        setTitleText("提现详情");
    }

    /**
     * 初始化布局状态
     */
    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // isEmpty depends only on detailBean, so updateState here sets the empty state before any
        // request is made.
        loadStateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return detailBean == null;
            }
        };
        loadStateHelper.bindViews(this, 0, R.id.show_vg, R.id.content_vg);
        loadStateHelper.updateState();
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        super.initData();
        if (hotelMode) {
            // The hotel request needs both siteId and detailId; if either is missing, nothing is
            // sent and the page stays empty.
            if (TextUtils.isEmpty(siteId) || TextUtils.isEmpty(detailId)) {
                return;
            }
            requestHotelDetail();

        } else {
            // The chain request needs the record id and at least one of chainId and siteId, so an
            // id with only chainId passes. If the check fails, nothing is sent and the page stays
            // empty.
            if ((TextUtils.isEmpty(chainId) && TextUtils.isEmpty(siteId)) || TextUtils.isEmpty(detailId)) {
                return;
            }
            requestChainDetail();

        }
    }

    /**
     * 绑定事件
     */
    @Override
    protected void initListener() {
        super.initListener();
        loadStateHelper.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns initData, so the same hotel or chain choice and the same id
                // checks apply.
                initData();
            }
        });
    }

}
