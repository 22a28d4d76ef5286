/*
 * Shows one month of a site's online income: header totals for real, paid and refunded amounts,
 * this and last month's daily average with an arrow, a line chart of both months and a per-day
 * list. requestData sends request 16 with phone, site_id and the date month. onRequestSuccess
 * fills the header, rebuilds chartList and lastChartList, resets date and pickedDate from the data
 * and loads the list. The month picker is built from chartList, so it opens only after a
 * successful load, and a pick stores the month in date and requests again. Tapping a row opens
 * OnlineIncomeDetailsActivity for that day.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.PaymentDetailAdapter;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.OnlinePaymentBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineIncomeActivity extends HttpActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Drives the swipe refresh, the RecyclerView, the list data and the error state for request
     * 16.
     */
    private RefreshPageDelegate listDelegate;
    @BindView(R.id.iv_income_flag)
    ImageView ivIncomeFlag;
    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_before_title)
    TextView tvIncomeBeforeTitle;
    @BindView(R.id.tv_income_before)
    TextView tvIncomeBefore;


    /**
     * These four header views are looked up in addHeader, so they stay null until initView has
     * run.
     */
    private TextView totalRealTv;
    private TextView totalPayTv;
    private TextView totalBackTv;
    private LineCircleChart chart;
    PaymentDetailAdapter adapter;

    /**
     * Created on the first successful load in setupChart and reused by every later load.
     */
    private LineChartHelper chartHelper;
    private String siteId;
    /**
     * Month sent as the date parameter. It starts null, so the first request puts null for date,
     * and each success overwrites it with the month of the first returned point.
     */
    private String date;
    private TimePickerView timePicker;
    /**
     * Current month points copied from list_data in server order, with h holding the date in
     * seconds. The picker range and the x axis labels both read this list.
     */
    List<BarManagerBean.ChartDataBean.ListBean> chartList = new ArrayList<>();
    /**
     * Previous month points from last_list_data, drawn as the first chart series.
     */
    List<BarManagerBean.ChartDataBean.ListBean> lastChartList = new ArrayList<>();
    /**
     * Last month shown, as year-dash-month text, used to move an existing picker back to that
     * month each time it opens.
     */
    private String pickedDate = "";

    /**
     * The first call builds the picker with a range anchored on the month of chartList's first
     * point. Later calls reuse it and only move its selection to pickedDate.
     */
    private void showMonthPicker() {
        Calendar selectedDate;
        // With no picker and no chart point there is nothing to anchor the range on, so a tap does
        // nothing until a load has succeeded.
        if (timePicker == null && CollectionUtils.size(chartList) <= 0) {
            return;
        }
        if (timePicker == null) {
            Calendar lastDay = Calendar.getInstance();
            lastDay.setTimeInMillis(chartList.get(0).h * 1000L);
            int year = lastDay.get(Calendar.YEAR);
            // Calendar months are zero-based, so month is the one-based month of the first point.
            int month = lastDay.get(Calendar.MONTH) + 1;
            Calendar startDate = Calendar.getInstance();
            // Calendar.set with day 0 rolls back to the last day of the previous month. With the
            // first point in March, month is 3: the start becomes zero-based month 1 day 0, the
            // last day of January, and the end becomes zero-based month 3 day 0, the last day of
            // March, so the picker offers January to March.
            startDate.set(year, month - 1 - 1, 0); //开始时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(year, month, 0); //结束时间
            selectedDate = Calendar.getInstance();
            // Same moment as endDate, so the wheel starts on the data's own month.
            selectedDate.set(year, month, 0); //设置选择时间
            // Built from the year, a dash and the month number without zero padding.
            date = year + "-" + month;
            pickedDate = date;
            //时间选择器
            timePicker = new TimePickerView(new TimePickerView.Builder(getHostActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The listener's parameter hides the date field, so the field is named through
                    // the outer instance. The picked month is stored as yyyy-MM, and the page
                    // reloads with a loading dialog.
                    OnlineIncomeActivity.this.date = DateUtils.getInstance().getDateFormat("yyyy-MM").format(date);
                    requestData(ListMethod.FIRST);
                }
            }).setCancelColor(ContextCompat.getColor(this, R.color.body_font1))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.body_font1))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(this, R.color.body_font1))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.body_font1))
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setLineSpacingMultiplier(5.6f)
                    .setRangDate(startDate, endDate));
            // Only the freshly built picker is positioned here; the else branch handles later
            // openings.
            timePicker.setDate(selectedDate);
        } else {
            // On later openings the wheel moves to the month last loaded, provided pickedDate
            // splits into a year and a month part.
            if (!TextUtils.isEmpty(pickedDate)) {
                String[] split = pickedDate.split("-");
                if (split != null && split.length > 1) {
                    int year = Integer.parseInt(split[0]);
                    // The one-based month used as a zero-based field with day 0 falls back one
                    // month: month 5 gives set(year, 5, 0), the last day of May.
                    int month = Integer.parseInt(split[1]);
                    selectedDate = Calendar.getInstance();
                    selectedDate.set(year, month, 0);
                    timePicker.setDate(selectedDate);
                }
            }
        }
        timePicker.show();
    }

    /**
     * Inflates the header with the totals and the chart and adds it to the adapter. The view
     * references are kept because onRequestSuccess and setupChart write into them.
     */
    private void addHeader() {
        View header = getLayoutInflater().inflate(R.layout.head_online_income, null);
        totalRealTv = ViewUtil.findView(header, R.id.tv_total_real);
        totalPayTv = ViewUtil.findView(header, R.id.tv_total_pay);
        totalBackTv = ViewUtil.findView(header, R.id.tv_total_back);
        chart = ViewUtil.findView(header, R.id.chart);
        adapter.addHeaderView(header);
    }


    /**
     * Runs on every successful load. It binds the helper to the header chart and reinstalls the
     * marker and the x axis formatter, both of which are fed from chartList.
     */
    private void setupChart() {
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(chart);
        chartHelper.showMarker(this, "dd日", chartList, null);
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The formatter reads chartList when the axis is drawn, so labels follow whatever
                // the last load put there. An axis value of 2.0 with five points gives index 2 and
                // the day of month of the third point. Values past the end or below zero get an
                // empty label.
                int i = CollectionUtils.size(chartList);
                int index = (int) value;
                if (i > index && value >= 0) {
                    return DateUtils.getInstance().formatDate(chartList.get(index).h * 1000L, "dd");
                }
                return "";
            }
        });
    }

    /**
     * Builds request 16 for the current site and the month held in date.
     */
    private void requestData(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("date", date);
        // Only the first load and month picks show a loading dialog. Pull to refresh passes
        // REFURBISH and uses the swipe indicator instead.
        boolean loadDialog = listMethod == ListMethod.FIRST ? true : false;
        request(16, params, listMethod, loadDialog);
    }


    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean second, String result) {
        super.onRequestStart(requestCode, listMethod, second, result);
        if (requestCode == 16) {
            // The swipe indicator is turned off as soon as request 16 starts, and onRequestFinish
            // turns it off again.
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {
        if (requestCode == 16) {
            OnlinePaymentBean onlinePaymentBean = BaseBean.getData(bean, OnlinePaymentBean.class);
            // A response without data leaves the page as it was.
            if (onlinePaymentBean == null) return;
            //头布局
            totalRealTv.setText(TextUtil.format(onlinePaymentBean.getTotal_real()));
            totalPayTv.setText(TextUtil.format(onlinePaymentBean.getTotal_pay()));
            totalBackTv.setText(TextUtil.format(onlinePaymentBean.getTotal_back()));
            //日均
            tvIncome.setText("¥" + TextUtil.format(onlinePaymentBean.getAvg_day()));
            tvIncomeBefore.setText("¥" + TextUtil.format(onlinePaymentBean.getLast_avg_day()));
            // The arrow points up when this month's daily average is higher and down when it is
            // lower. On a tie it is made INVISIBLE, which keeps its space in the layout.
            if (onlinePaymentBean.getAvg_day() > onlinePaymentBean.getLast_avg_day()) {
                ivIncomeFlag.setVisibility(View.VISIBLE);
                ivIncomeFlag.setImageResource(R.drawable.icon_income_up);
            } else {
                if (onlinePaymentBean.getAvg_day() < onlinePaymentBean.getLast_avg_day()) {
                    ivIncomeFlag.setVisibility(View.VISIBLE);
                    ivIncomeFlag.setImageResource(R.drawable.icon_income_down);
                } else {
                    ivIncomeFlag.setVisibility(View.INVISIBLE);
                }
            }

            //图表
            setupChart();
            chartHelper.clearData();
            // Both lists are emptied before refilling, so a reload does not append to the previous
            // points.
            chartList.clear();
            lastChartList.clear();
            for (int i = 0; i < CollectionUtils.size(onlinePaymentBean.getList_data()); i++) {
                // The month of the first returned point replaces date, so the title, pickedDate
                // and the next request all follow the data. When the list is empty, date keeps the
                // requested value.
                if (i == 0) {
                    date = DateUtils.getInstance().formatDate(onlinePaymentBean.getList_data().get(i).getDate() * 1000L, "yyyy-MM");
                }
                chartList.add(new BarManagerBean.ChartDataBean.ListBean(onlinePaymentBean.getList_data().get(i).getDate(), onlinePaymentBean.getList_data().get(i).getReal_income()));
            }
            for (int i = 0; i < CollectionUtils.size(onlinePaymentBean.getLast_list_data()); i++) {
                lastChartList.add(new BarManagerBean.ChartDataBean.ListBean(onlinePaymentBean.getLast_list_data().get(i).getDate(), onlinePaymentBean.getLast_list_data().get(i).getReal_income()));
            }
            pickedDate = date;
            if (!TextUtils.isEmpty(date)) {
                // yyyy-MM text becomes the year followed by 年, then the month followed by 月.
                tvDate.setText(date.replace("-", "年") + "月");
            }
            // The previous month is set first in green, and the current month is added after it in
            // the primary colour. Both use the getFazhi() value, which is also drawn as a limit
            // line labelled with ¥.
            chartHelper.setData(lastChartList, "", getResources().getColor(R.color.catergory_green), onlinePaymentBean.getFazhi());
            chartHelper.addDataSet(chartList, "", getResources().getColor(R.color.colorPrimary), onlinePaymentBean.getFazhi());
            chartHelper.setLimitLine(onlinePaymentBean.getFazhi(), "¥" + TextUtil.format(onlinePaymentBean.getFazhi()));
            // Highlights the last current-month point; with no points the index passed is -1.
            chartHelper.highlightIndex(CollectionUtils.size(chartList) - 1);

            // The list is reversed in place only after chartList was copied from it, so the chart
            // keeps server order while the list shows the days back to front.
            Collections.reverse(onlinePaymentBean.getList_data());
            listDelegate.setData(adapter, onlinePaymentBean.getList_data());
        }
    }

    @Override
    public void onRequestFinish(boolean success, int requestCode, ListMethod listMethod) {
        super.onRequestFinish(success, requestCode, listMethod);
        if (requestCode == 16) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int requestCode, ListMethod listMethod) {
        super.onRequestError(success, bean, requestCode, listMethod);
        if (requestCode == 16) {
            // On failure the list delegate shows a state built from the returned bean.
            listDelegate.showData(bean);
        }
    }


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // This is null when the caller sends no site_id, and it then goes into every request as it
        // is.
        siteId = intent.getStringExtra("site_id");
    }


    @Override
    protected int getLayoutId() {
        // listDelegate is created here because initView, initListener and the result callbacks all
        // dereference it.
        listDelegate = new RefreshPageDelegate();
        return R.layout.activity_online_payment;
    }


    /**
     * OnlineIncomeActivity_ViewBinding routes the tv_date click here.
     */
    @OnClick(R.id.tv_date)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date: {
                showMonthPicker();
                break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // First load, with a loading dialog and with date still null.
        requestData(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull to refresh reloads the same site and month.
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(ListMethod.REFURBISH);
            }
        });
        // adapter is only created in initView, so this listener needs initView to have run first.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                // Passes the tapped day and the date of the last list item as dateEnd. After the
                // reversal in onRequestSuccess, that last item is the first point the server
                // returned. The detail screen uses the two dates as its picker range.
                Intent intent = new Intent(OnlineIncomeActivity.this.getHostActivity(), OnlineIncomeDetailsActivity.class)
                        .putExtra("date", Long.parseLong(String.valueOf(adapter.getItem(position).getDate())))
                        .putExtra("dateEnd", Long.parseLong(String.valueOf(adapter.getData().get(adapter.getDataCount() - 1).getDate())))
                        .putExtra("site_id", siteId);
                OnlineIncomeActivity.this.startIntentSafely(intent);
            }
        });
    }


    @Override
    protected void initView() {
        setTitleText("在线收入");
        tvIncomeTitle.setText("本月日均在线收入：");
        tvIncomeBeforeTitle.setText("上月日均在线收入：");
        listDelegate.initView(this);
        RecyclerView vgList = listDelegate.getRecyclerView();
        vgList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before addHeader() adds the header to it. addHeader() must also run before any
        // result arrives, since setupChart() and onRequestSuccess use the header views.
        vgList.setAdapter(adapter = new PaymentDetailAdapter());
        //设置头布局
        addHeader();
    }
}
