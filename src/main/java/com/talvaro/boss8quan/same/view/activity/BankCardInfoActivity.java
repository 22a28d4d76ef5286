/*
 * Shows a site's basic info and its bank account, both fetched by request 114 using the site code
 * from the "barInfo" intent extra. initView creates a state delegate that counts the screen as
 * empty until both parts are loaded, plus two delegates that render each part. Loading starts from
 * initData, from pull-to-refresh and again on every onRestart, so edits made on the modify screens
 * show up on return. The request callbacks switch the delegate between loading, content and error
 * states.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BankCardInfo;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.delegate.BankInfoDelegate;
import com.talvaro.boss8quan.same.delegate.BasicInfoDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class BankCardInfoActivity extends HttpActivity {
    private BarInfoBean barInfo;
    private BankCardInfo cardInfo;
    private RefreshViewDelegate stateHelper;
    private BasicInfoDelegate basicInfoView;
    private BankInfoDelegate bankInfoView;

    private void loadBankInfo() {
        // Without a site from the intent, no request is sent.
        if (barInfo == null) return;
        Map<String, String> options = new HashMap<>();
        options.put("site_id", barInfo.code);
        request(114, options, ListMethod.FIRST, false);
    }

    @Override
    public void onRequestStart(int method, ListMethod type, boolean local, String msg) {
        super.onRequestStart(method, type, local, msg);
        if (method == 114) {
            stateHelper.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int method, ListMethod type) {
        if (method == 114) {
            // A null result leaves the sub-views unchanged. updateState then falls back to the
            // empty state through isEmpty.
            cardInfo = BaseBean.getData(bean, BankCardInfo.class);
            if (cardInfo != null) {
                basicInfoView.setData(cardInfo.basic);
                bankInfoView.setData(cardInfo.bank);
            }
            stateHelper.updateState();
        }
    }

    @Override
    public void onRequestFinish(boolean local, int method, ListMethod type) {
        super.onRequestFinish(local, method, type);
        if (method == 114) {
            // The spinner is stopped on finish, so it stops after both success and error.
            stateHelper.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean empty, BaseBean bean, int method, ListMethod type) {
        super.onRequestError(empty, bean, method, type);
        if (method == 114) {
            stateHelper.showData(bean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        barInfo = (BarInfoBean) intent.getSerializableExtra("barInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankinfo;
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        setTitleRes(R.string.withdraw_bankcard);
    }

    @Override
    protected void initView() {
        stateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                // The content counts as present only when the card info and both of its parts
                // exist.
                return cardInfo == null || cardInfo.bank == null || cardInfo.basic == null;
            }
        };
        // The refresh layout, state page and content container are bound here, and updateState
        // immediately shows the initial empty state, since nothing is loaded yet.
        stateHelper.bindViews(this, R.id.refresh_layout, R.id.show_vg, R.id.content_vg).updateState();

        basicInfoView = new BasicInfoDelegate(this);
        bankInfoView = new BankInfoDelegate(this);
    }

    @Override
    public void initData() {
        super.initData();
        stateHelper.setRefreshing(true);
        loadBankInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();

        stateHelper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBankInfo();
            }
        });

        basicInfoView.setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bar info editor with the basic part from the last successful load.
                startActivity(ModifyBarInfoActivity.newIntent(cardInfo.basic));
            }
        });

        bankInfoView.setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bank editor with the site and the bank part from the last successful
                // load.
                startActivity(ModifyBankInfoActivity.newIntent(barInfo, cardInfo.bank));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after returning from another screen, such as the edit pages.
        initData();
    }
}
