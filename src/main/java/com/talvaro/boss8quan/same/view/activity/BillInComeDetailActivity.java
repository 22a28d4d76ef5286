/*
 * Shows the income breakdown for one site on one date, passed as the "site_id" and "date" extras
 * from newIntent. Request 103 loads the detail. On success, the three totals fill the bound text
 * views; if there is content, each inner list is inflated as name/value rows into the content
 * layout with a divider after each group, and the notes go to the note popup. The state delegate
 * is created in initSwipeBack so that initView can bind it. It counts the page as empty unless the
 * detail has a non-empty content list.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.BillDetailIncomeBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *收入详情页
 */
public class BillInComeDetailActivity extends DetailInfoActivity {


    /**
     * Bound by the generated ViewBinding class, not by ViewUtil lookups.
     */
    @BindView(R.id.bill_bar_detail_total)
    TextView detailTotal;
    @BindView(R.id.bill_bar_detail_income)
    TextView detailIncome;
    @BindView(R.id.bill_bar_detail_paid)
    TextView detailPaid;

    private String date;
    private String siteId;

    private LinearLayout contentLayout;
    private RefreshViewDelegate stateHelper;
    private BillDetailIncomeBean detail;


    private void loadDetail() {
        Map<String, String> options = new HashMap<>();
        options.put("site_id", siteId);
        options.put("date", date);
        request(103, options, ListMethod.FIRST, false);
    }

    public static Intent newIntent(String siteId, String date) {
        return IntentHelper.createIntent(BillInComeDetailActivity.class)
                .putExtra("site_id", siteId)
                .putExtra("date", date);
    }

    @Override
    public void onRequestStart(int method, ListMethod type, boolean local, String msg) {
        super.onRequestStart(method, type, local, msg);
        if (method == 103) {
            stateHelper.showLoadingMore();
            // The note entry stays hidden while loading and is shown again only when content is
            // present.
            getProblemView().setVisibility(View.INVISIBLE);//隐藏附言
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int method, ListMethod type) {
        if (method == 103) {
            detail = BaseBean.getData(bean, BillDetailIncomeBean.class);
            // A null detail leaves the rows and state from the previous load untouched.
            if (detail == null) {
                return;
            }
            // Old rows are removed first, so a refresh does not append duplicates.
            contentLayout.removeAllViews();
            if (detail != null) {
                detailTotal.setText(detail.total_income);
                detailIncome.setText(detail.cash_income);
                detailPaid.setText(detail.online_pay);
            }
            // isEmpty checks the detail that was just assigned.
            if (!stateHelper.isEmpty()) {
                getProblemView().setVisibility(View.VISIBLE);//显示附言
                getNotePopup().setNotes(detail.note);

                LayoutInflater inflater = LayoutInflater.from(getHostActivity());
                int outerLen = CollectionUtils.size(detail.content);
                // content is a list of groups, each a list of items. For example, [[a,b],[c]]
                // produces rows a and b, a divider, row c, then a divider.
                for (int i = 0; i < outerLen; i++) {
                    List<BillDetailIncomeBean.ContentBean> content = detail.content.get(i);
                    int inerLen = CollectionUtils.size(content);
                    for (int j = 0; j < inerLen; j++) {
                        // Each row is inflated detached; it gets its layout params when added to
                        // contentLayout.
                        View rvItem = inflater.inflate(R.layout.rvitem_bill_detail, null, false);
                        TextView detailTitle = ViewUtil.findView(rvItem, R.id.rvitem_bill_detail_name);
                        TextView detailValue = ViewUtil.findView(rvItem, R.id.rvitem_bill_detail_value);
                        BillDetailIncomeBean.ContentBean item = content.get(j);
                        detailTitle.setText(item.item_name);
                        detailValue.setText(item.item_consume);
                        contentLayout.addView(rvItem);
                    }
                    View lineItem = createDivider();
                    contentLayout.addView(lineItem);
                }
            }
            stateHelper.updateState();
        }
    }

    @Override
    public void onRequestFinish(boolean local, int method, ListMethod type) {
        super.onRequestFinish(local, method, type);
        // Unlike the other callbacks, this one stops the spinner for every request method, not
        // only 103.
        stateHelper.setRefreshing(false);
    }

    @Override
    public void onRequestError(boolean empty, BaseBean bean, int method, ListMethod type) {
        super.onRequestError(empty, bean, method, type);
        if (method == 103) {
            // Rows are cleared on error so stale data is not shown under the error state.
            contentLayout.removeAllViews();
            stateHelper.showData(bean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        date = intent.getStringExtra("date");
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_income_detail;
    }

    @Override
    protected void initView() {
        // stateHelper is created in initSwipeBack, which runs before initView.
        setTitleRes(R.string.bill_income_rvitem_title);
        stateHelper.bindViews(this, R.id.refresh_layout, R.id.show_vg, R.id.content_vg);
        // The delegate's content container must be a LinearLayout for this cast to work.
        contentLayout = (LinearLayout) stateHelper.getContentView();
    }

    @Override
    protected void initSwipeBack() {

        super.initSwipeBack();

        // Created here because initView uses it before initData and initListener run.
        stateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return detail == null || CollectionUtils.isEmpty(detail.content);
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        stateHelper.setRefreshing(true);
        loadDetail();
    }

    @Override
    protected void initListener() {
        super.initListener();
        stateHelper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
    }
}
