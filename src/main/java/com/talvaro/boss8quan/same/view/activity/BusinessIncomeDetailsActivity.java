/*
 * Shows the income breakdown of one day for a site, with the day given in seconds by the "date"
 * extra. initSwipeBack creates the state delegate that initView binds and initListener uses.
 * Request 19 is sent on start and again when the state page view is tapped. On success the totals
 * are filled and rows are built into listShowLL, grouped by the response's content lists, with a
 * divider after each group. The delegate then updates the visible state.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.BusinessIncomeDetailsBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.BillBarDetailGroupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 收入详情
 */
public class BusinessIncomeDetailsActivity extends HttpActivity {

    private String siteId;
    private long queryDate;

    @BindView(R.id.listShowLL)
    LinearLayout listShowLL;
    @BindView(R.id.listNotShowLL)
    LinearLayout listNotShowLL;
    @BindView(R.id.downTv)
    TextView downTv;
    @BindView(R.id.lockVg)
    View lockVg;

    private RefreshViewDelegate stateDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_income_details;
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        // Seconds, not milliseconds; a missing extra gives 0, which formats as the epoch day.
        queryDate = intent.getLongExtra("date", 0);
    }

    @Override
    protected void initView() {
        setTitleText("收入详情");

        tv_date.setText("日期：" + DateUtils.getInstance().formatDate(queryDate * 1000L, "yyyy-MM-dd"));

        stateDelegate.bindViews(this, 0, R.id.show_vg, R.id.list_vg);
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // The delegate is created here and counts as empty only when no site id was passed. The
        // row building in onRequestSuccess depends on that check.
        stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    private void requestDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("date", String.valueOf(queryDate));
        // Tag 19 identifies this request in every callback below.
        request(19, params, ListMethod.FIRST, true);
    }

    @OnClick({R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        requestDetails();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the delegate's page view, the retry surface, resends the same request.
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDetails();
            }
        });
    }

    @Override
    public void onRequestStart(int requestTag, ListMethod method, boolean isSuccess, String info) {
        super.onRequestStart(requestTag, method, isSuccess, info);
        if (requestTag == 19) {
            stateDelegate.setRefreshing(false);
        }
    }


    private BusinessIncomeDetailsBean detailsBean;

    @BindView(R.id.tv_all_income)
    TextView tv_all_income;
    @BindView(R.id.tv_bill_income)
    TextView tv_bill_income;
    @BindView(R.id.tv_goods_income)
    TextView tv_goods_income;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @Override
    public void onRequestSuccess(BaseBean bean, int requestTag, ListMethod method) {
        if (requestTag == 19) {
            // Both containers are cleared first, so a repeated response does not stack rows.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();

            detailsBean = BaseBean.getData(bean, BusinessIncomeDetailsBean.class);
            tv_all_income.setText(detailsBean.total_income);
            tv_bill_income.setText(detailsBean.fee_income);
            tv_goods_income.setText(detailsBean.goods_income);

            if (!stateDelegate.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(getHostActivity());
                List<BusinessIncomeDetailsBean.ContentBean> itemData;
                //外层控制Layout
                for (int i = 0, size = CollectionUtils.size(detailsBean.content); i < size; i++) {
                    itemData = detailsBean.content.get(i);
                    LinearLayout showVG = listShowLL;
                    BillBarDetailGroupView groupView = null;
                    TextView nameTv;
                    TextView consumeTV;
                    for (int j = 0, jsize = CollectionUtils.size(itemData); j < jsize; j++) {
                        BusinessIncomeDetailsBean.ContentBean childBean = itemData.get(j);
                        if (childBean.extend == 1) {//显示外层
                            groupView = new BillBarDetailGroupView(getHostActivity());
                            nameTv = groupView.getNameTv();
                            consumeTV = groupView.getConsumeTv();
                            showVG.addView(groupView);
                        } else {//不显示内部
                            View childView = inflater.inflate(R.layout.adapter_bar_details_item, null, false);
                            nameTv = ViewUtil.findView(childView, R.id.nameTv);
                            consumeTV = ViewUtil.findView(childView, R.id.consumeTV);
                            showVG.addView(childView);
                            if (groupView != null) {
                                groupView.addChildView(childView);
                                childView.setVisibility(View.GONE);
                            }
                        }
                        nameTv.setText(childBean.item_name);
                        consumeTV.setText(childBean.item_consume);
                    }
                    // A divider follows every group, including the last.
                    showVG.addView(createDivider());
                }
            }
            // The delegate decides from its current data whether to show the content or the empty
            // state.
            stateDelegate.updateState();
        }
    }

    @Override
    public void onRequestError(boolean isSuccess, BaseBean bean, int requestTag, ListMethod method) {
        super.onRequestError(isSuccess, bean, requestTag, method);
        if (requestTag == 19) {
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            // The delegate is given the failed response so it can show its error state over the
            // cleared lists.
            stateDelegate.showData(bean);
        }
    }

    // 分组之间的分割线
    protected View createDivider() {
        View line = new View(getHostActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(0.5f));
        layoutParams.setMargins(0, DensityUtil.dpToPx(20), 0, DensityUtil.dpToPx(10));
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.color_ebebeb));
        return line;
    }
}
