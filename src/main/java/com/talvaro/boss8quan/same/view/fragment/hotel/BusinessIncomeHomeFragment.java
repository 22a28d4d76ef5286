/*
 * Shows the site's monthly sales and income, either for rooms (request 122) or for beds (request
 * 124), chosen by the two header tabs. Both responses parse into ChatFangOrChuangBean and go
 * through onRequestSuccess. That method fills the header totals, the current-versus-previous-month
 * arrow, the per-type summary rows, a two-line chart and a reversed daily list shown through
 * RefreshPageDelegate. The month sent as "date" is held in selectedMonth and can be changed with a
 * year-month picker. The picker is built lazily, with its range taken from the first loaded chart
 * point. getLayoutId creates the delegate, initView builds the adapter and header, and
 * initListener sets the default month and fakes a tap on the room tab to start loading.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.DayStatAdapter;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.ChatFangOrChuangBean;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOXX;
import com.talvaro.boss8quan.same.bean.hotel.MonthDTO;
import com.talvaro.boss8quan.same.bean.hotel.ZhuTypeDTO;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHomeDetailsActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessIncomeHomeFragment extends HttpFragment {

    /**
     * Created in getLayoutId so that it already exists when initView binds it to the layout.
     */
    private RefreshPageDelegate listDelegate;
    //  -------------------header_views-------------------------------
    private TextView tvSoldCount;
    private TextView tvSaleLabel;
    private TextView tvRevenueLabel;
    private TextView tvRevenueTotal;
    private LinearLayout zhuTypeContainer;
    private TextView tvSoldTitle;
    private TextView tvRevenueTitle;
    private LineCircleChart lineChart;

    //  -------------------header_views-------------------------------


    @BindView(R.id.tv_date)
    TextView tvDate;

    private TimePickerView timePicker;
    /**
     * Chart points for the month being viewed, rebuilt on every successful load; the first entry
     * also seeds the month picker's range.
     */
    List<BarManagerBean.ChartDataBean.ListBean> currentMonthData = new ArrayList<>();
    /**
     * Chart points for the month before, drawn as the background line.
     */
    List<BarManagerBean.ChartDataBean.ListBean> previousMonthData = new ArrayList<>();
    private LineChartHelper chartHelper;
    /**
     * Month sent as the "date" parameter. It starts as the current month in yyyy-MM, is then
     * overwritten by the picker or by the first chart point of each response.
     */
    private String selectedMonth;
    /**
     * True selects room data (request 122); false selects bed data (request 124). The same flag is
     * also passed as the "type" extra to the detail screen.
     */
    boolean roomMode;
    String siteId;
    DayStatAdapter incomeAdapter;
    //    -------------------views-----------------------------------------
    @BindView(R.id.tv_home_count)
    TextView tv_home_count;
    @BindView(R.id.iv_home_flag)
    ImageView iv_home_flag;
    @BindView(R.id.tv_bed_count)
    TextView tv_bed_count;
    @BindView(R.id.iv_bed_flag)
    ImageView iv_bed_flag;

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_before)
    TextView tvIncomeBefore;
    @BindView(R.id.iv_income_flag)
    ImageView ivIncomeFlag;

    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;

    @BindView(R.id.tv_income_before_title)
    TextView tvIncomeBeforeTitle;



//    -------------------views-----------------------------------------

    private String lastSelectedMonth = "";

    //    -----------------------内部方法 -----------------------------------
    private void addSummaryItem(LayoutInflater inflater, DataDTOXX item) {
        View itemView;
        // Items of type 1 are section titles shown as a plain bold TextView; every other item is a
        // row with name, count and revenue.
        if (item.type != 1) {
            itemView = inflater.inflate(R.layout.inflater_income_type_item, null, false);
            TextView tvName = ViewUtil.findView(itemView, R.id.tvName);
            TextView tvCount = ViewUtil.findView(itemView, R.id.tvCount);
            TextView tvRevenue = ViewUtil.findView(itemView, R.id.tvRevenue);
            tvName.setText(item.getTitle());
            tvCount.setText(item.getCount());
            tvRevenue.setText(item.getIncome());
        } else {
            TextView tvTitle = new TextView(getHostActivity());
            itemView = tvTitle;
            tvTitle.setText(item.getTitle());
            tvTitle.setTextColor(getResources().getColor(R.color.back_gray_dark));
            tvTitle.setTypeface(Typeface.create("System", Typeface.BOLD));
            tvTitle.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0);
            tvTitle.setTextSize(15);
        }
        zhuTypeContainer.addView(itemView);
    }

    /**
     * Room statistics use request 122; the last argument is true only for a FIRST load.
     */
    private void loadRoomData(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("date", selectedMonth);
        request(122, params, method, method == ListMethod.FIRST);
    }

    private void renderZhuTypes(List<ZhuTypeDTO> zhuTypes) {
        // Clears the container first, so each response fully replaces the old rows.
        zhuTypeContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getHostActivity());

        for (int i = 0; i < CollectionUtils.size(zhuTypes); i++) {
            // Each type adds a synthetic type-1 title followed by its rows; for example, two types
            // with 3 and 2 rows add 7 views.
            addSummaryItem(inflater, new DataDTOXX(1, zhuTypes.get(i).getType()));
            for (int j = 0; j < CollectionUtils.size(zhuTypes.get(i).getData()); j++) {
                addSummaryItem(inflater, (DataDTOXX) zhuTypes.get(i).getData().get(j));
            }
        }
    }

    /**
     * Bed statistics use request 124 with the same site and month parameters as the room request.
     */
    private void loadBedData(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("date", selectedMonth);
        request(124, params, method, method == ListMethod.FIRST);
    }

    private void showMonthPicker() {
        // The first opening needs chart data to derive its range, so with no picker and no data
        // the method does nothing.
        if(timePicker == null && CollectionUtils.size(currentMonthData)<=0){
            return;
        }
        if (timePicker == null) {
            Calendar cc = Calendar.getInstance();
            // The h field holds seconds, which are scaled to milliseconds for Calendar.
            cc.setTimeInMillis(currentMonthData.get(0).h * 1000L);
            int year = cc.get(Calendar.YEAR);
            int month = cc.get(Calendar.MONTH) + 1;

            Calendar startC = Calendar.getInstance();
            // Day 0 resolves to the last day of the month before the given 0-based month. With
            // data in month 5, start becomes the last day of month 3 and end (and the preselected
            // date) the last day of month 5. A lenient Calendar rolls month -1 back into the
            // previous year.
            startC.set(year, month - 2, 0);
            Calendar endC = Calendar.getInstance();
            endC.set(year, month, 0);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(year, month, 0);
            selectedMonth = year + "-" + month;
            lastSelectedMonth = selectedMonth;
            BaseKTAct act = getHostActivity();
            timePicker = new TimePickerView(new TimePickerView.Builder(act, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Picked dates are stored as yyyy-MM, and the label shows the same value with
                    // the dash replaced by 年 and 月 appended.
                    selectedMonth = DateUtils.getInstance().getDateFormat("yyyy-MM").format(date);

                    tvDate.setText(selectedMonth.replace("-", "年") + "月");
                    if (roomMode) {
                        loadRoomData(ListMethod.FIRST);
                    } else {
                        loadBedData(ListMethod.REFURBISH);
                    }
                }
            }).setCancelColor(ContextCompat.getColor(act, R.color.menu_color)).setSubmitColor(ContextCompat.getColor(act, R.color.menu_color))
                    .setDividerType(WheelView.DividerType.WRAP).setDividerColor(ContextCompat.getColor(act, R.color.menu_color))
                    .setTextColorCenter(ContextCompat.getColor(act, R.color.menu_color)).setType(TimePickerView.Type.YEAR_MONTH)
                    .setLineSpacingMultiplier(5.6f).setRangDate(startC, endC));
            timePicker.setDate(selectedDate);
        } else { //下次弹出时定位到上次的记录上
            // On reopening, lastSelectedMonth is split into year and 1-based month. Calling
            // set(year, month, 0) then lands on the last day of that month, so the wheel shows it.
            if (!TextUtils.isEmpty(lastSelectedMonth)) {
                String[] time = lastSelectedMonth.split("-");
                if (time != null && time.length > 1) {
                    int year = Integer.parseInt(time[0]);
                    int month = Integer.parseInt(time[1]);
                    Calendar c = Calendar.getInstance();
                    c.set(year, month, 0);
                    timePicker.setDate(c);
                }
            }
        }
        timePicker.show();
    }

    private void initHeader() {
        // The header is inflated separately and added to the adapter, so its fields stay null
        // until initView has run.
        View v = getLayoutInflater().inflate(R.layout.frag_income_header, null);
        tvSoldCount = ViewUtil.findView(v, R.id.tvSoldCount);
        tvSaleLabel = ViewUtil.findView(v, R.id.tvSaleLabel);
        tvRevenueLabel = ViewUtil.findView(v, R.id.tvRevenueLabel);
        tvRevenueTotal = ViewUtil.findView(v, R.id.tvRevenueTotal);
        zhuTypeContainer = ViewUtil.findView(v, R.id.zhuTypeContainer);
        tvSoldTitle = ViewUtil.findView(v, R.id.tvSoldTitle);
        tvRevenueTitle = ViewUtil.findView(v, R.id.tvRevenueTitle);
        lineChart = ViewUtil.findView(v, R.id.lineChartMonth);
        incomeAdapter.addHeaderView(v);
    }

    //    -----------------------内部方法 -----------------------------------

    private void initChart() {
        // The helper is created only once, but it is rebound to lineChart on every load.
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(lineChart);
        // The marker label uses the dd日 pattern and is fed from currentMonthData, the same list
        // that is refilled below.
        chartHelper.showMarker(getHostActivity(), "dd日", currentMonthData, null);


        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Each x value is an index into currentMonthData; indexes outside the list get an
                // empty label instead of a day number.
                if (CollectionUtils.size(currentMonthData) > (int) value && value >= 0.0f) {
                    return DateUtils.getInstance().formatDate(currentMonthData.get((int) value).h * 1000L, "dd");
                }
                return "";
            }
        });

    }
    //    -----------------------super 方法-----------------------------------

    @Override
    public void onRequestStart(int type, ListMethod listMethod, boolean success, String message) {
        super.onRequestStart(type, listMethod, success, message);
        // Other request types only get the base-class handling.
        if (type == 122 || type == 124) {
            listDelegate.showLoadingMore();

        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The site id is read once here and reused for both request types.
        siteId = AppContext.getInstance().getSiteId();
        listDelegate.initViewFromView(view);


        RecyclerView recyclerView = listDelegate.getRecyclerView();
        incomeAdapter = new DayStatAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(incomeAdapter);
        initHeader();

    }

    @Override
    public void onRequestSuccess(BaseBean bean, int type, ListMethod listMethod) {
        if (type == 122 || type == 124) {
            ChatFangOrChuangBean data = BaseBean.getData(bean, ChatFangOrChuangBean.class);

            // The head totals use fang_count and fang_income in both modes; only the titles and
            // units differ between room and bed.
            tvSoldCount.setText(String.valueOf(data.getIncome_sale().getHead().getFang_count()));
            tvRevenueTotal.setText(TextUtil.format(data.getIncome_sale().getHead().getFang_income()));


            if (roomMode) {
                tvSoldTitle.setText("客房已售(间)");
                tvRevenueTitle.setText("房费收入(元)");

                tvIncome.setText(data.getIncome_sale().getHead().getCurr_month() + "(间)");
                tvIncomeBefore.setText(data.getIncome_sale().getHead().getPre_month() + "(间)");
            } else {
                tvSoldTitle.setText("床位已售(张)");
                tvRevenueTitle.setText("床位收入(元)");

                tvIncome.setText(data.getIncome_sale().getHead().getCurr_month() + "(张)");
                tvIncomeBefore.setText(data.getIncome_sale().getHead().getPre_month() + "(张)");
            }


            // Shows an up arrow when the current month beats the previous one and a down arrow
            // when it is lower. When they are equal the arrow is hidden with INVISIBLE, so it
            // keeps its layout space.
            if (data.getIncome_sale().getHead().getCurr_month() > data.getIncome_sale().getHead().getPre_month()) {
                ivIncomeFlag.setVisibility(View.VISIBLE);
                ivIncomeFlag.setImageResource(R.drawable.icon_increase_big);
            } else if (data.getIncome_sale().getHead().getCurr_month() < data.getIncome_sale().getHead().getPre_month()) {
                ivIncomeFlag.setVisibility(View.VISIBLE);
                ivIncomeFlag.setImageResource(R.drawable.icon_decrease_big);
            } else {
                ivIncomeFlag.setVisibility(View.INVISIBLE);
            }

            renderZhuTypes(data.getIncome_sale().getZhu_type());
            // initChart must run before clearData, because it creates chartHelper on the first
            // response.
            initChart();
            chartHelper.clearData();
            currentMonthData.clear();
            previousMonthData.clear();
            for (int i = 0; i < CollectionUtils.size(data.getChat().getCurr_month()); i++) {
                if (i == 0) {
                    // The first point's timestamp, in seconds, sets the month shown; for example a
                    // point in month 07 of a year gives yyyy-07 and a label of yyyy年07月.
                    selectedMonth = DateUtils.getInstance().formatDate(((MonthDTO) data.getChat().getCurr_month().get(i)).getDate() * 1000L, "yyyy-MM");
                    tvDate.setText(selectedMonth.replace("-", "年") + "月");
                }
                currentMonthData.add(new BarManagerBean.ChartDataBean.ListBean(((MonthDTO) data.getChat().getCurr_month().get(i)).getDate(), ((MonthDTO) data.getChat().getCurr_month().get(i)).getV()));
            }
            for (int i = 0; i < CollectionUtils.size(data.getChat().getPre_Month()); i++) {
                previousMonthData.add(new BarManagerBean.ChartDataBean.ListBean(((MonthDTO) data.getChat().getPre_Month().get(i)).getDate(), ((MonthDTO) data.getChat().getPre_Month().get(i)).getV()));
            }
            // Keeps the picker aligned with the month the server actually returned.
            lastSelectedMonth = selectedMonth;
            // The previous month goes in as the base data set and the current month is added over
            // it in the highlight colour. The last current-month point is then marked.
            chartHelper.setData(previousMonthData, "", getResources().getColor(R.color.tab_color_un_select), 0f);
            chartHelper.addDataSet(currentMonthData, "", getResources().getColor(R.color.business_title_color), 0f);
            chartHelper.highlightIndex(CollectionUtils.size(currentMonthData) - 1);

            // Reverses the server's day list in place before it is shown.
            Collections.reverse(data.getChat().getDay_list());
            listDelegate.setData(incomeAdapter,data.getChat().getDay_list());
        }


    }

    @Override
    public void onRequestFinish(boolean success, int type, ListMethod listMethod) {
        super.onRequestFinish(success, type, listMethod);
        if (type == 122 || type == 124) {
            // Ends the pull-to-refresh spinner for both stat requests, whether they succeeded or
            // not.
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int type, ListMethod listMethod) {
        super.onRequestError(success, bean, type, listMethod);
        if (type == 122 || type == 124) {
            // Passes the failed response to the delegate to decide the error display.
            listDelegate.showData(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        // Creating the delegate here guarantees it exists before initView calls initViewFromView.
        listDelegate = new RefreshPageDelegate();
        return R.layout.frag_income;
    }

    @Override
    protected void initListener() {
        super.initListener();


        // Defaults to the current month until a response or the picker replaces it.
        selectedMonth = DateUtils.getInstance().formatNow("yyyy-MM");

        // Fires the room tab's click handler, which sets roomMode to true, styles the tabs and
        // issues the first request 122.
        tv_home_count.performClick();
    }

    @Override
    protected void loadData() {
        super.loadData();


        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whichever mode is active, using the month already selected.
                if (roomMode) {
                    loadRoomData(ListMethod.REFURBISH);
                } else {
                    loadBedData(ListMethod.REFURBISH);
                }
            }
        });

        incomeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder itemHolder, View view, int position) {
                // The detail screen receives the mode as a boolean "type" and the tapped day's
                // date.
                startIntentSafely(new Intent(getHostActivity(), BusinessIncomeHomeDetailsActivity.class)
                        .putExtra("type", roomMode).putExtra("date", incomeAdapter.getItem(position).getDate()));
            }
        });
    }

    @OnClick({R.id.tv_date, R.id.tv_home_count, R.id.tv_bed_count})
    public void onClick(View view) {
        // tv_date opens the month picker; the two tab ids switch mode, swap the bold style and the
        // flag icons, reload and relabel the header.
        switch (view.getId()) {
            case R.id.tv_date:
                showMonthPicker();
                break;
            case R.id.tv_home_count:
                roomMode = true;
                tv_home_count.setTypeface(Typeface.create("System", Typeface.BOLD));
                tv_bed_count.setTypeface(Typeface.create("System", Typeface.NORMAL));

                iv_home_flag.setVisibility(View.VISIBLE);
                iv_bed_flag.setVisibility(View.GONE);

                loadRoomData(ListMethod.FIRST);
                tvSaleLabel.setText("客房销售(间)");
                tvRevenueLabel.setText("客房收入(元）");
                break;
            case R.id.tv_bed_count:
                roomMode = false;
                tv_home_count.setTypeface(Typeface.create("System", Typeface.NORMAL));
                tv_bed_count.setTypeface(Typeface.create("System", Typeface.BOLD));


                iv_home_flag.setVisibility(View.GONE);
                iv_bed_flag.setVisibility(View.VISIBLE);
                loadBedData(ListMethod.FIRST);
                tvSaleLabel.setText("床位销售(间)");
                tvRevenueLabel.setText("床位收入(元）");
                break;
        }
    }


}
