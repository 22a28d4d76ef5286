/*
 * Shows a site's income for one month: header totals, this month's daily average against last
 * month's, a line chart of both months' daily income, and a list of days. onIntentReceived takes
 * the site id, initView builds the list with a header, and initData sends request 18 with the
 * selected month. onRequestSuccess fills the header, rebuilds the two chart lists and the list,
 * and takes the month from the first returned point. A month picker is built lazily from that
 * first point, and choosing a month requests again. Tapping a day opens
 * BusinessIncomeDetailsActivity.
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
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.BusinessIncomeAdapter;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.BusinessIncomeBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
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

/**
 * desc   : 营业收入
 */
public class BusinessIncomeActivity extends HttpActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;

    private TextView tvAllIncome;
    private TextView tvBillIncome;
    private TextView tvGoodsIncome;
    private TextView tvCashIncome;
    private TextView tvOnlineIncome;
    private LineCircleChart lineChart;
    private LineChartHelper chartHelper;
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

    private String siteId;

    private TimePickerView timePicker;
    private String queryMonth;

    /**
     * Points of the selected month in server order. The list object is only cleared and refilled,
     * never replaced, so the axis formatter in setupChart always reads the latest points. Its
     * first entry also fixes the picker's range.
     */
    List<BarManagerBean.ChartDataBean.ListBean> chartData = new ArrayList<>();
    /**
     * The previous month's points, drawn as the first data set beneath the current month.
     */
    List<BarManagerBean.ChartDataBean.ListBean> lastChartData = new ArrayList<>();

    private RefreshPageDelegate listDelegate;
    BusinessIncomeAdapter incomeAdapter;

    @Override
    protected int getLayoutId() {
        // The delegate is created here, so it must exist before initView and initListener use it.
        listDelegate = new RefreshPageDelegate();
        return R.layout.activity_business_income;
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected void initView() {
        setTitleText("营业收入");
        ivIncomeFlag.setImageResource(R.drawable.green_flag);
        tvIncomeTitle.setText("本月日均收入：");
        tvIncomeBeforeTitle.setText("上月日均收入：");
        listDelegate.initView(this);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be assigned before addHeader runs, because that method adds
        // the header to it.
        recyclerView.setAdapter(incomeAdapter = new BusinessIncomeAdapter());
        // Runs after the adapter is set, because addHeader hands its header view to incomeAdapter.
        addHeader();
    }

    /**
     * Inflates the header that holds the totals and the chart and keeps references to its views;
     * the request callbacks write into these.
     */
    private void addHeader() {
        View view = getLayoutInflater().inflate(R.layout.head_business_income, null);
        tvAllIncome = ViewUtil.findView(view, R.id.tv_all_income);
        tvBillIncome = ViewUtil.findView(view, R.id.tv_bill_income);
        tvGoodsIncome = ViewUtil.findView(view, R.id.tv_goods_income);
        tvCashIncome = ViewUtil.findView(view, R.id.tv_cash_income);
        tvOnlineIncome = ViewUtil.findView(view, R.id.tv_online_income);
        lineChart = ViewUtil.findView(view, R.id.detailsChart);

        incomeAdapter.addHeaderView(view);
    }

    /**
     * The helper is created once and reused on every success. Each call rebinds it to the chart,
     * resets the marker over chartData and installs an x-axis formatter. The formatter turns an x
     * value into the day of month of the point at that index, with seconds multiplied by 1000. For
     * example, with 30 points, x = 2 shows the day of chartData.get(2). x = 30 or a negative x
     * shows an empty label.
     */
    private void setupChart() {
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(lineChart);
        chartHelper.showMarker(this, "dd日", chartData, null);
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int size = CollectionUtils.size(chartData);
                int valueNext = (int) value;
                if (size > valueNext && value >= 0) {
                    return DateUtils.getInstance().formatDate(chartData.get(valueNext).h * 1000L, "dd");
                }
                return "";
            }
        });
    }

    private void showMonthPicker() {
        // No picker is built until data has loaded, because its range is derived from the first
        // chart point.
        if (timePicker == null && CollectionUtils.size(chartData) <= 0) {
            return;
        }

        // The range comes from the first chart point. compareMonth is 1-based, but Calendar months
        // are 0-based and day 0 rolls back to the last day of the previous month. So set(year,
        // compareMonth, 0) is the last day of compareMonth itself, and set(year, compareMonth - 2,
        // 0) is the last day of two months earlier. If the first point is in March, the picker
        // spans January to March and opens on March.
        if (timePicker == null) {
            Calendar firstDate = Calendar.getInstance();
            firstDate.setTimeInMillis(chartData.get(0).h * 1000L);
            int compareYear = firstDate.get(Calendar.YEAR);
            int compareMonth = firstDate.get(Calendar.MONTH) + 1;
            Calendar startDate = Calendar.getInstance();
            startDate.set(compareYear, compareMonth - 2, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(compareYear, compareMonth, 0);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(compareYear, compareMonth, 0);
            // Stored as year-month without zero padding, for example "Y-3"; the later split and
            // parseInt accept this form as well as the padded "yyyy-MM".
            pickerMonth = queryMonth = compareYear + "-" + compareMonth;
            (timePicker = new TimePickerView(new TimePickerView.Builder(getHostActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    // The chosen month becomes the request parameter and the list reloads from the
                    // start.
                    queryMonth = DateUtils.getInstance().getDateFormat("yyyy-MM").format(date);
                    requestData(ListMethod.FIRST);
                }
            })
                    .setCancelColor(ContextCompat.getColor(getHostActivity(), R.color.home_title_text_color))
                    .setSubmitColor(ContextCompat.getColor(getHostActivity(), R.color.home_title_text_color))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(getHostActivity(), R.color.home_title_text_color))
                    .setTextColorCenter(ContextCompat.getColor(getHostActivity(), R.color.home_title_text_color))
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setLineSpacingMultiplier(5.6f)
                    .setRangDate(startDate, endDate))).setDate(selectedDate);
        } else if (!TextUtils.isEmpty(pickerMonth)) {
            String[] date = pickerMonth.split("-");
            if (date != null && date.length > 1) {
                Calendar timests = Calendar.getInstance();
                // The same day-0 trick as above: the 1-based month from pickerMonth is passed as a
                // 0-based month with day 0, which gives the last day of the stored month, so the
                // picker reopens on the last loaded month.
                timests.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]), 0);
                timePicker.setDate(timests);
            }
        }
        timePicker.show();
    }

    @OnClick({R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showMonthPicker();
                break;
            default:
                break;
        }
    }

    //记录上次选中的月
    private String pickerMonth = "";

    @Override
    public void initData() {
        super.initData();
        // The first request runs before any month is chosen, so queryMonth is still unset here;
        // the month is then taken from the response.
        requestData(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(ListMethod.REFURBISH);
            }
        });
        incomeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder viewHolder, View view, int position) {
                // Sends the clicked day and the date of the last adapter item as the range end.
                // Because onRequestSuccess reverses the list, that last item is the first point
                // the server returned. Each date is converted to long through its string form.
                startIntentSafely(new Intent(getHostActivity(), BusinessIncomeDetailsActivity.class)
                        .putExtra("date", Long.parseLong(String.valueOf(incomeAdapter.getItem(position).date)))
                        .putExtra("dateEnd", Long.parseLong(String.valueOf(incomeAdapter.getData().get(incomeAdapter.getDataCount()-1).date)))
                        .putExtra("site_id", siteId));
            }
        });
    }

    private void requestData(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("date", queryMonth);
        // Every request for this screen uses tag 18, which the callbacks below filter on; the last
        // flag is true only for a first load.
        request(18, params, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int requestTag, ListMethod method, boolean isSuccess, String info) {
        super.onRequestStart(requestTag, method, isSuccess, info);
        if (requestTag == 18) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestTag, ListMethod method) {
        if (requestTag == 18) {
            BusinessIncomeBean data = BaseBean.getData(bean, BusinessIncomeBean.class);
            // A response without data leaves the previous header, chart and list untouched.
            if (data == null) return;
            tvAllIncome.setText(TextUtil.format(data.total_income));
            tvBillIncome.setText(TextUtil.format(data.fee_income));
            tvGoodsIncome.setText(TextUtil.format(data.goods_income));
            tvCashIncome.setText(TextUtil.format(data.cash_income));
            tvOnlineIncome.setText(TextUtil.format(data.online_income));
            tvIncome.setText("¥" + TextUtil.format(data.avg_day));
            tvIncomeBefore.setText("¥" + TextUtil.format(data.last_avg_day));
            // The flag compares the two daily averages: red when this month is higher, green when
            // lower, and hidden when they are equal.
            if (data.avg_day > data.last_avg_day) {
                ivIncomeFlag.setVisibility(View.VISIBLE);
                ivIncomeFlag.setImageResource(R.drawable.red_flag);
            } else if (data.avg_day < data.last_avg_day) {
                ivIncomeFlag.setVisibility(View.VISIBLE);
                ivIncomeFlag.setImageResource(R.drawable.green_flag);
            } else {
                ivIncomeFlag.setVisibility(View.INVISIBLE);
            }
            // The chart is rebound and cleared before the lists are refilled, so no points from an
            // earlier month remain.
            setupChart();
            chartHelper.clearData();
            chartData.clear();
            lastChartData.clear();
            for (int i = 0; i < CollectionUtils.size(data.list_data); i++) {
                if (i == 0) {
                    // The month shown and sent next is taken from the first returned point as
                    // "yyyy-MM", which replaces an unset or picker-chosen value with the server's
                    // month.
                    queryMonth = DateUtils.getInstance().formatDate(data.list_data.get(i).date * 1000L, "yyyy-MM");
                }
                chartData.add(new BarManagerBean.ChartDataBean.ListBean(data.list_data.get(i).date, data.list_data.get(i).day_income));
            }
            for (int i = 0; i < CollectionUtils.size(data.last_list_data); i++) {
                lastChartData.add(new BarManagerBean.ChartDataBean.ListBean(data.last_list_data.get(i).date, data.last_list_data.get(i).day_income));
            }
            pickerMonth = queryMonth;
            if (!TextUtils.isEmpty(queryMonth)) {
                // Turns "yyyy-MM" into the localized "yyyy年MM月" label.
                tvDate.setText(queryMonth.replace("-", "年") + "月");
            }

            // The previous month is set as the base data set and the current month is added on
            // top; both use the threshold fazhi, which is also drawn as a labelled limit line.
            chartHelper.setData(lastChartData, "", getResources().getColor(R.color.data_before), data.fazhi);

            chartHelper.addDataSet(chartData, "", getResources().getColor(R.color.chat_line), data.fazhi);
            chartHelper.setLimitLine(data.fazhi, "¥" + TextUtil.format(data.fazhi));
            // Highlights the newest point of the current month; with no points the index is -1.
            chartHelper.highlightIndex(CollectionUtils.size(chartData) - 1);

            // Reversed only after chartData copied the points into new objects, so the chart keeps
            // server order while the list shows it in reverse.
            Collections.reverse(data.list_data);
            listDelegate.setData(incomeAdapter, data.list_data);
        }
    }

    @Override
    public void onRequestFinish(boolean changed, int requestTag, ListMethod method) {
        super.onRequestFinish(changed, requestTag, method);
        if (requestTag == 18) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean isSuccess, BaseBean bean, int requestTag, ListMethod method) {
        super.onRequestError(isSuccess, bean, requestTag, method);
        if (requestTag == 18) {
            // On failure the delegate is given the response, which it uses for its error or empty
            // state.
            listDelegate.showData(bean);
        }
    }
}
