/*
 * Shows one day's online payment details for a site: totals for real income, payments and refunds,
 * and item rows grouped under header rows whose children start hidden. site_id, the day in seconds
 * and the upper bound dateEnd come from the intent. requestDetails sends request 17 with them, and
 * onRequestSuccess rebuilds the containers from the response. The date picker runs from the first
 * day of the opened day's month through dateEnd, and a pick updates selectedDate and requests
 * again. stateHelper is created in initSwipeBack and used by initView, initListener and the result
 * callbacks.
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

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.OnlineIncomeDetailsBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.BillBarDetailGroupView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineIncomeDetailsActivity extends HttpActivity {

    /**
     * Anonymous RefreshViewDelegate that treats an empty site id as empty.
     */
    private RefreshViewDelegate stateHelper;

    @BindView(R.id.ll_list_show)
    LinearLayout listShowLL;
    @BindView(R.id.ll_list_not_show)
    LinearLayout listNotShowLL;
    @BindView(R.id.tv_down)
    TextView downTv;
    @BindView(R.id.vg_lock)
    View lockVg;

    /**
     * Latest parsed response, replaced on each success.
     */
    private OnlineIncomeDetailsBean detailsBean;
    private TimePickerView timePicker;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_real_income)
    TextView tv_real_income;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_refund)
    TextView tv_refund;

    private String siteId;
    /**
     * Day being shown, in seconds; it is 0 if the intent had no date.
     */
    private long selectedDate;
    /**
     * Last day the picker allows, in seconds, taken from the intent.
     */
    private long dateEnd;

    /**
     * The picker is built on the first tap only, and later taps reopen the same instance.
     */
    private void showDatePicker() {
        Calendar selectedDate;
        Calendar endDate;
        Calendar startDate;
        if (timePicker == null) {
            Calendar mCalendar = Calendar.getInstance();
            // The day in seconds becomes milliseconds. month stays zero-based here, so set(year,
            // month, 1) is the first day of that same month.
            mCalendar.setTimeInMillis(OnlineIncomeDetailsActivity.this.selectedDate * 1000L);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH);
            int day = mCalendar.get(Calendar.DATE);
            startDate = Calendar.getInstance();
            startDate.set(year, month, 1);
            // mCalendar is reused for dateEnd once the year, month and day of the selected date
            // have been read.
            mCalendar.setTimeInMillis(dateEnd * 1000L);
            endDate = Calendar.getInstance();
            endDate.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)); //结束日期
            selectedDate = Calendar.getInstance();
            selectedDate.set(year, month, day); //设置选择日期
            //时间选择器
            timePicker = new TimePickerView(new TimePickerView.Builder(getHostActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The name is qualified because the local Calendar called selectedDate hides
                    // the field. The picked day is stored in seconds, and its details are
                    // requested.
                    OnlineIncomeDetailsActivity.this.selectedDate = date.getTime() / 1000L;
                    tv_date.setText(DateUtils.getInstance().getDateFormat("yyyy-MM-dd").format(date));
                    //网络请求
                    requestDetails();
                }
            }).setCancelColor(ContextCompat.getColor(this, R.color.body_font1))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.body_font1))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(this, R.color.body_font1))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.body_font1))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLineSpacingMultiplier(5.6f)
                    .setRangDate(startDate, endDate));
            timePicker.setDate(selectedDate);
        }
        timePicker.show();
    }

    /**
     * Always sends request 17 as FIRST with a loading dialog. The date parameter is selectedDate
     * in seconds, as decimal text.
     */
    private void requestDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("date", String.valueOf(selectedDate));

        request(17, params, ListMethod.FIRST, true);
    }

    /**
     * Divider placed after each group: full width, 0.5 dp high, with 20 dp above and 10 dp below.
     */
    protected View createDivider() {
        View line = new View(getHostActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(0.5f));
        params.setMargins(0, DensityUtil.dp2px(20.0f), 0, DensityUtil.dp2px(10.0f));
        line.setLayoutParams(params);
        line.setBackgroundColor(ContextCompat.getColor(this, R.color.body_line));
        return line;
    }


    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean second, String result) {
        super.onRequestStart(requestCode, listMethod, second, result);
        if (requestCode == 17) {
            stateHelper.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {
        if (requestCode == 17) {
            // Both containers are emptied first, so a reload does not stack rows on the old ones.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            detailsBean = BaseBean.getData(bean, OnlineIncomeDetailsBean.class);
            tv_real_income.setText(TextUtil.format(detailsBean.total_real));
            tv_pay.setText(TextUtil.format(detailsBean.total_pay));
            tv_refund.setText(TextUtil.format(detailsBean.total_back));
            // With an empty site id no rows are built; only the totals and the state update run.
            if (!stateHelper.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(getHostActivity());
                int size = CollectionUtils.size(detailsBean.content);
                for (int i = 0; i < size; i++) {
                    // Each inner list of content is one group, and each group is followed by a
                    // divider.
                    List<OnlineIncomeDetailsBean.ContentBean> contentList = detailsBean.content.get(i);
                    // Reset for each group, so rows only attach to a header from their own group.
                    BillBarDetailGroupView groupView = null;
                    LinearLayout vgList = listShowLL;
                    int groupSize = CollectionUtils.size(contentList);
                    TextView nameTv;
                    TextView consumeTv;
                    for (int j = 0; j < groupSize; j++) {
                        OnlineIncomeDetailsBean.ContentBean bean1 = contentList.get(j);
                        // An entry with extend 1 becomes a header row, and other entries become
                        // plain rows. For a group of A with extend 1 followed by B and C, A is
                        // shown, while B and C are added, hidden and registered as A's children.
                        // Rows that come before any header in their group stay visible.
                        if (bean1.extend == 1) {
                            groupView = new BillBarDetailGroupView(getHostActivity());
                            nameTv = groupView.getNameTv();
                            consumeTv = groupView.getConsumeTv();
                            // Every row and header goes into listShowLL; listNotShowLL is only
                            // ever cleared.
                            vgList.addView(groupView);
                        } else {
                            View view = inflater.inflate(R.layout.item_bill_bar_detail_content, null, false);
                            nameTv = ViewUtil.findView(view, R.id.tv_name);
                            consumeTv = ViewUtil.findView(view, R.id.tv_consume);
                            vgList.addView(view);
                            if (groupView != null) {
                                groupView.addChildView(view);
                                view.setVisibility(View.GONE);
                            }
                        }
                        nameTv.setText(bean1.item_name);
                        consumeTv.setText(bean1.item_consume);
                    }
                    vgList.addView(createDivider());
                }
            }
            // Runs whether or not rows were built, so the delegate's state is refreshed after
            // every success.
            stateHelper.updateState();
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int requestCode, ListMethod listMethod) {
        super.onRequestError(success, bean, requestCode, listMethod);
        if (requestCode == 17) {
            // Clears the previous day's rows so the error state does not sit beside stale content.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            stateHelper.showData(bean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        // Missing extras leave date and dateEnd at 0.
        selectedDate = intent.getLongExtra("date", 0);
        dateEnd = intent.getLongExtra("dateEnd", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment_details;
    }


    @OnClick({R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date: {
                //选择器
                showDatePicker();
                break;
            }
        }
    }

    /**
     * stateHelper is created here, and initView, initListener and both result callbacks
     * dereference it.
     */
    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        stateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId); //是否为空
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        requestDetails();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the delegate's page view retries the request for the current day.
        stateHelper.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDetails();
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("在线支付详情");
        // selectedDate is in seconds, so it is scaled to milliseconds before formatting.
        tv_date.setText("日期：" + DateUtils.getInstance().formatDate(selectedDate * 1000L, "yyyy-MM-dd"));
        // Binds the delegate to vg_content and ll_loading.
        stateHelper.bindViews(this, 0, R.id.vg_content, R.id.ll_loading);
    }
}
