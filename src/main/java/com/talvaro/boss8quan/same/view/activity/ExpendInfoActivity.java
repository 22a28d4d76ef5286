/*
 * Shows a site's consumption statistics: yesterday's total, this month's and last month's daily
 * averages with a trend icon, per-area or per-machine breakdown tabs, and a month of daily costs
 * drawn both as a line chart and as a list. initView builds the list, header and default month,
 * then sends request 196. Request 196's success handler fills the summary and tabs and then always
 * sends request 197 for the chosen month. Request 197 rebuilds the shared chartData, which the
 * chart, its x-axis labels and the month picker all read. The month picker and pull-to-refresh
 * restart this chain with a new timestamp or refresh mode.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.ConsumeAdapter;
import com.talvaro.boss8quan.same.adapter.DayListAdapter;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.ExpendInfoBean;
import com.talvaro.boss8quan.same.bean.HistoryExpendBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpendInfoActivity extends HttpActivity {
    @BindView(R.id.iv_income_flag)
    ImageView ivIncomeFlag;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_before)
    TextView tvIncomeBefore;
    @BindView(R.id.tv_income_before_title)
    TextView tvIncomeBeforeTitle;
    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;
    private RefreshPageDelegate refreshDelegate;
    /**
     * Milliseconds of the month to load; requestHistory sends it divided by 1000 as seconds.
     */
    long timestamp;
    private DayListAdapter dayAdapter;
    private TextView tabArea;
    private TextView tabMachine;
    private TextView titleName;
    private RecyclerView recyclerView;
    ConsumeAdapter areaAdapter;
    ConsumeAdapter clientAdapter;
    private View detailEntry;
    private Group contentGroup;
    private TextView emptyText;

    private String siteId;
    private LineChartHelper chartHelper;
    /**
     * tab切换 区域模式
     */
    private boolean areaMode = true;

    @BindView(R.id.tv_before_cost)
    TextView tv_before_cost;
    private TextView monthText;
    private TimePickerView monthPicker;
    private String currentMonth;
    private LineCircleChart chart;
    /**
     * Rebuilt by each successful 197 response; the axis formatter indexes it by x value and the
     * month picker takes its first point as the range anchor.
     */
    List<BarManagerBean.ChartDataBean.ListBean> chartData = new ArrayList<>();
    /**
     * Month of the last history that loaded, restored into the picker when it is reopened.
     */
    private String selectedMonth = "";

    /**
     * The picker is built lazily from the first loaded chart point, so before any history has
     * arrived the click does nothing.
     */
    private void showMonthPicker() {
        if (monthPicker == null && CollectionUtils.size(chartData) <= 0) return;
        if (monthPicker == null) {
            Calendar startCal = Calendar.getInstance();
            // Point timestamps are in seconds and are scaled to milliseconds here.
            startCal.setTimeInMillis(chartData.get(0).h * 1000L);
            int year = startCal.get(Calendar.YEAR);
            int month = startCal.get(Calendar.MONTH);

            Calendar startDate = Calendar.getInstance();
            // Allows the two months before the anchor month; lenient Calendar rolls a negative
            // month back a year, so anchor index 0 (January) starts at index -2, which becomes
            // November of the previous year.
            startDate.set(year, month - 2, 1, 0, 0, 0);
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(year, month, 1, 0, 0, 0);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(year, month, 1, 0, 0, 0);
            // Month is 0-based, so Calendar index 2 is stored as "year-3" without zero padding.
            selectedMonth = currentMonth = year + "-" + (month + 1);
            monthPicker = new TimePickerView
                    .Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stores the new month and reloads only the history; the summary from request
                    // 196 is not refetched.
                    timestamp = date.getTime();
                    currentMonth = DateUtils.getInstance().getDateFormat("yyyy-MM").format(date);
                    requestHistory(ListMethod.FIRST);
                    monthText.setText(currentMonth.replace("-", "年") + "月");
                }
            })
                    .setCancelColor(ContextCompat.getColor(this, R.color.bg_login))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.bg_login))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(this, R.color.bg_login))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.bg_login))
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setLineSpacingMultiplier(5.6f)
                    .setRangDate(startDate, maxDate)
                    .build();
            monthPicker.setDate(selectedDate);
        } else {
            // selectedMonth changes only after a 197 response succeeds, so a failed load reopens
            // the picker on the last month that loaded.
            if (!TextUtils.isEmpty(selectedMonth)) {
                String[] split = selectedMonth.split("-");
                if (split != null && split.length > 1) {
                    // parseInt accepts both "3" and zero-padded "03", the two shapes selectedMonth
                    // can hold.
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    Calendar date = Calendar.getInstance();
                    // 日为0时回退到上月末，把1起的月份转成Calendar的0起月份
                    date.set(year, month, 0);
                    monthPicker.setDate(date);
                }
            }
        }
        monthPicker.show();
    }

    private void initHeader() {
        // The header is inflated without a parent and attached as a dayAdapter header, so
        // dayAdapter must already exist.
        View head = getLayoutInflater().inflate(R.layout.expend_info_header, null);
        tabArea = ViewUtil.findView(head, R.id.tv_area_name);
        tabMachine = ViewUtil.findView(head, R.id.tv_machine_name);
        titleName = ViewUtil.findView(head, R.id.tv_title_name);
        recyclerView = ViewUtil.findView(head, R.id.rv_list);
        detailEntry = ViewUtil.findView(head, R.id.tv_detail_entry);
        contentGroup = ViewUtil.findView(head, R.id.g_content);
        emptyText = ViewUtil.findView(head, R.id.empty_text);
        monthText = ViewUtil.findView(head, R.id.tv_month_name);
        chart = ViewUtil.findView(head, R.id.CostChart);
        tabArea.setOnClickListener(this::onClick);
        tabMachine.setOnClickListener(this::onClick);
        monthText.setOnClickListener(this::onClick);
        detailEntry.setOnClickListener(this::onClick);
        dayAdapter.addHeaderView(head);
        // Both breakdown adapters are created once here and swapped on the same RecyclerView when
        // the tab changes.
        areaAdapter = new ConsumeAdapter(true);
        clientAdapter = new ConsumeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(areaAdapter);
        // Nested scrolling is off because this list sits inside the header of the outer day list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initChart() {
        // The helper and its one-time clearChart run only once; later calls just rebind the chart,
        // marker and formatter.
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(chart);
        chartHelper.showMarker(this, "MM月dd日", chartData, null);
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x index to its point's day of month, for example x=2 gives the "dd" of
                // chartData[2]; out-of-range indexes get an empty label.
                if (CollectionUtils.size(chartData) > (int) value) {
                    // Needed because the int cast truncates toward zero, so -0.5 would otherwise
                    // read index 0.
                    if (value < 0) return "";
                    return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L, "dd");
                }
                return "";
            }
        });
    }

    private void requestHistory(ListMethod method) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", UserDelegate.Companion.getInstance().getPhone());
        param.put("site_id", siteId);
        // Sent in seconds, for example 1700000000123 ms becomes "1700000000".
        param.put("timestamp", String.valueOf(timestamp / 1000));
        // The last argument is true only for FIRST loads.
        request(197, param, method, method == ListMethod.FIRST);
    }

    private void requestExpendInfo(ListMethod method) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", UserDelegate.Companion.getInstance().getPhone());
        param.put("site_id", siteId);
        // The same method is passed on, and its success handler reuses it for the follow-up
        // history request.
        request(196, param, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int what, ListMethod method, boolean refreshing, String error) {
        super.onRequestStart(what, method, refreshing, error);
        // For 196 the refresh indicator is cleared as soon as the request starts; for 197 it is
        // cleared in onRequestFinish.
        if (what == 196) {
            refreshDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int what, ListMethod method) {
        switch (what) {
            case 196:
                ExpendInfoBean expendInfoBean = BaseBean.getData(baseBean, ExpendInfoBean.class);
                // A null body skips the summary, but history is still requested below.
                if (expendInfoBean != null) {
                    tv_before_cost.setText(expendInfoBean.getYesterday_consume());
                    tvIncome.setText("¥" + expendInfoBean.getThis_month_avg());
                    tvIncomeBefore.setText("¥" + expendInfoBean.getLast_month_avg());

                    // For example "12.5" against "10" shows the rising icon, the reverse shows the
                    // falling icon, and equal values hide it.
                    if (Double.parseDouble(expendInfoBean.getThis_month_avg()) > Double.parseDouble(expendInfoBean.getLast_month_avg())) {
                        ivIncomeFlag.setVisibility(View.VISIBLE);
                        ivIncomeFlag.setImageResource(R.drawable.m_7_asc);
                    } else if (Double.parseDouble(expendInfoBean.getThis_month_avg()) < Double.parseDouble(expendInfoBean.getLast_month_avg())) {
                        ivIncomeFlag.setVisibility(View.VISIBLE);
                        ivIncomeFlag.setImageResource(R.drawable.m_7_desc);
                    } else {
                        ivIncomeFlag.setVisibility(View.INVISIBLE);
                    }

                    areaAdapter.setData(expendInfoBean.getArea_consume_list());
                    clientAdapter.setData(expendInfoBean.getClient_consume_list());
                    // Chooses the empty state by the adapter of the active tab only.
                    if (areaMode ? areaAdapter.getDataCount() > 0 : clientAdapter.getDataCount() > 0) {
                        contentGroup.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                    } else {
                        contentGroup.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
                // Chains the history load with the same method, so a refresh also refreshes the
                // chart and list.
                requestHistory(method);
                break;
            case 197:
                HistoryExpendBean historyRevenueBean = BaseBean.getData(baseBean, HistoryExpendBean.class);
                if (historyRevenueBean != null) {
                    initChart();
                    chartHelper.clearData();
                    chartData.clear();
                    // Each day becomes a chart point of timestamp and parsed cost, kept in server
                    // order.
                    for (int i = 0; i < CollectionUtils.size(historyRevenueBean.getDay_list()); ++i) {
                        chartData.add(new BarManagerBean.ChartDataBean.ListBean(historyRevenueBean.getDay_list().get(i).getTimestamp(),
                                Float.parseFloat(historyRevenueBean.getDay_list().get(i).getCost_amount())));
                    }
                    selectedMonth = currentMonth;
                    chartHelper.setData(chartData, "", getResources().getColor(R.color.chart_line_color), 0);
                    chartHelper.setLimitLine(0, "");
                    // Highlights the last point; with no points this passes -1.
                    chartHelper.highlightIndex(CollectionUtils.size(chartData) - 1);
                    // Reversed after the chart is built so only the list, not chartData, shows the
                    // reversed order.
                    Collections.reverse(historyRevenueBean.getDay_list());
                    refreshDelegate.setData(dayAdapter, historyRevenueBean.getDay_list());
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean loadEnd, int what, ListMethod method) {
        super.onRequestFinish(loadEnd, what, method);
        if (what == 197) {
            refreshDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean loadEnd, BaseBean baseBean, int what, ListMethod method) {
        super.onRequestError(loadEnd, baseBean, what, method);
        // Only history errors are handed to the delegate; a failed 196 sends no history request.
        if (what == 197) {
            refreshDelegate.showData(baseBean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // siteId is null when the extra is absent, and every request sends it as given.
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        // The delegate is created here, so it stays null until this method has run; initView and
        // initListener both use it.
        refreshDelegate = new RefreshPageDelegate();
        return R.layout.expend_info;
    }

    /**
     * Wired from the header views in initHeader, not through view binding.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_month_name: {
                showMonthPicker();
                break;
            }
            case R.id.tv_detail_entry: {
                startActivity(new Intent(this, ExpendDetailsActivity.class).putExtra("site_id", siteId));
                break;
            }
            case R.id.tv_area_name: {
                areaMode = true;
                titleName.setText("区域名称");
                // The active tab is disabled, so clicking it again does nothing.
                tabArea.setEnabled(false);
                tabMachine.setEnabled(true);
                recyclerView.setAdapter(areaAdapter);
                // Recomputes the empty state for the newly shown adapter from data already loaded;
                // nothing is refetched.
                if (areaAdapter.getDataCount() > 0) {
                    contentGroup.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                } else {
                    contentGroup.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.tv_machine_name: {
                areaMode = false;
                titleName.setText("机器名称");
                tabArea.setEnabled(true);
                tabMachine.setEnabled(false);
                recyclerView.setAdapter(clientAdapter);
                if (clientAdapter.getDataCount() > 0) {
                    contentGroup.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                } else {
                    contentGroup.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A pull-to-refresh reloads the summary and then history, using the timestamp last picked
        // in the month picker.
        refreshDelegate.setOnRefreshListener(() -> requestExpendInfo(ListMethod.REFURBISH));
        dayAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView view, BaseViewHolder holder, View itemView, int position) {
                Intent intent = new Intent(ExpendInfoActivity.this, ExpendDetailsActivity.class).putExtra("site_id", siteId).
                        putExtra("timestamp", dayAdapter.getData().get(position).getTimestamp());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("消费统计");
        ivIncomeFlag.setImageResource(R.drawable.m_7_desc);
        tvIncomeTitle.setText("本月日均消费：");
        tvIncomeBeforeTitle.setText("上月日均消费：");

        // Order matters: the delegate's RecyclerView must exist before dayAdapter is set on it,
        // and dayAdapter before initHeader adds the header to it.
        refreshDelegate.initView(this);
        RecyclerView dayList = refreshDelegate.getRecyclerView();
        dayList.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new DayListAdapter();
        dayList.setAdapter(dayAdapter);
        initHeader();
        // Starts on the current month; the picker later replaces this timestamp.
        timestamp = System.currentTimeMillis();
        currentMonth = DateUtils.getInstance().formatDate(timestamp, "yyyy-MM");
        monthText.setText(currentMonth.replace("-", "年") + "月");
        requestExpendInfo(ListMethod.FIRST);
    }
}
