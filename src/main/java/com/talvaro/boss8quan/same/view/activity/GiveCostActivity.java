/*
 * Shows gifted-amount statistics for one site and month as a ring chart, a three-column legend, a
 * total line and a refreshable list. The site ID arrives in the launch intent and the month starts
 * as the current one. loadData sends request type 72 with the phone, site and month.
 * onRequestSuccess rebuilds the legend entries from the chart data, sums them into a total, and
 * feeds both adapters and the ring chart. It may also move the shown month to the one carried by
 * the first list item. Choosing a month in the picker, or pulling to refresh, repeats the request.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.FeeGiveAdapter;
import com.talvaro.boss8quan.same.adapter.FeeGiveHeaderAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.FeeGiveBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalConfig;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiveCostActivity extends HttpActivity {

    @BindView(R.id.csv_info)
    CircleStatisticalView csv_info;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_send_cost)
    TextView tv_send_cost;
    /**
     * Site identifier from the intent extra "site_id", sent unchanged with every request. It is
     * null if the extra is absent.
     */
    private String siteId;
    private FeeGiveBean feeData;
    private FeeGiveAdapter listAdapter;
    private FeeGiveHeaderAdapter legendAdapter;
    private RefreshPageDelegate refreshDelegate;

    private TimePickerView timePicker;
    /**
     * Time captured in initData. The picker's range and starting position come from it when the
     * picker is first built.
     */
    private long currentMillis;
    /**
     * Month sent as the request's date, in yyyy-MM form. It is changed by the picker and by
     * successful responses.
     */
    private String  selectedMonth;

    /**
     * Month the picker returns to when reopened. It is copied from selectedMonth when the picker
     * is built and after each successful response.
     */
    private String yearMonth = "";


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_cost;
    }

    @OnClick({R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showMonthPicker();
                break;

        }
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // The delegate is created here because initListener and initView both read it, and they
        // would fail if this had not run first.
        refreshDelegate = new RefreshPageDelegate();
        refreshDelegate.initView(this);
    }

    @Override
    public void initData() {
        super.initData();
        currentMillis = System.currentTimeMillis();
        selectedMonth = DateUtils.getInstance().formatDate(currentMillis, "yyyy-MM");
        // Turns the yyyy-MM text into the year followed by 年, then the month, then 月.
        tv_date.setText(selectedMonth.replace("-", "年") + "月");
        loadData(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads the same month with REFURBISH, so the FIRST-only flag
                // passed to request is false.
                loadData(ListMethod.REFURBISH);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("赠送金额");
        // The delegate's RecyclerView holds the per-record list. recycler_list below is the
        // separate legend grid.
        RecyclerView listView = refreshDelegate.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        listAdapter = new FeeGiveAdapter();
        listView.setAdapter(listAdapter);

        legendAdapter = new FeeGiveHeaderAdapter();
        recycler_list.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_list.setAdapter(legendAdapter);
        int spacing = DensityUtil.dp2px(10);
        // The value passed to the decoration is the resolved color, not a resource ID.
        int colorId = getResources().getColor(R.color.public_color_white);
        GridDividerDecoration gridDecoration = new GridDividerDecoration(spacing, colorId);
        recycler_list.addItemDecoration(gridDecoration);
        recycler_list.setNestedScrollingEnabled(false);
        setupCircleChart();
    }

    private void setupCircleChart() {
        csv_info.setUseAnimation(true);
        // Sizes are given in dp and converted to pixels for the current screen density.
        csv_info.setCircleRadius(DensityUtil.dp2px(50));
        csv_info.setCircleStrokeWidth(DensityUtil.dp2px(15));
        csv_info.setDotRadius(DensityUtil.dp2px(3.5f));
    }


    private void loadData(ListMethod method) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", UserDelegate.Companion.getInstance().getPhone());
        dataMap.put("site_id", siteId);
        dataMap.put("date", selectedMonth);
        // Request type 72 ties this call to the reqType checks in the callbacks below. The last
        // argument is true only for FIRST loads.
        request(72, dataMap, method, method == ListMethod.FIRST);
    }

    private void showMonthPicker() {


        // The picker is built once. Later openings only move it to yearMonth.
        if (timePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(currentMillis);

            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH) + 1;

            // day 0 rolls back to the last day of the previous month
            Calendar startDate = Calendar.getInstance();
            // Worked example with month 3: month - 2 gives Calendar index 1, and day 0 of it is
            // the last day of month 1. endDate uses index 3 with day 0, which is the last day of
            // month 3. The year-month picker therefore spans months 1 to 3.
            startDate.set(year, month - 2, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(year, month, 0);

            Calendar currentDate = Calendar.getInstance();
            // Same end-of-current-month value, used as the picker's opening position.
            currentDate.set(year, month, 0);
            yearMonth = selectedMonth;


            timePicker = new TimePickerView(new TimePickerView.Builder(getHostActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen month replaces selectedMonth and a FIRST load follows. yearMonth
                    // is only updated once that response succeeds.
                    selectedMonth = DateUtils.getInstance().getDateFormat("yyyy-MM").format(date);
                    loadData(ListMethod.FIRST);
                }
            }).setCancelColor(ContextCompat.getColor(this, R.color.public_color_red))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.public_color_red))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(this, R.color.public_color_red))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.public_color_red))
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setLineSpacingMultiplier(5.6f)
                    .setRangDate(startDate, endDate));
            timePicker.setDate(currentDate);
        } else {

            // The 1-based month parsed from the yyyy-MM text is passed as a 0-based Calendar index
            // with day 0, which lands on the last day of that same month. For example, month 2
            // becomes index 2 with day 0, the last day of month 2.
            if (!TextUtils.isEmpty(yearMonth)) {
                String[] split = yearMonth.split("-");
                if (split != null && split.length > 1) {
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.set(year, month, 0);
                    timePicker.setDate(selectedDate);
                }
            }

        }
        timePicker.show();
    }


    /**
     * Builds one ring segment per legend entry, and each segment's share is its value divided by
     * the total. For example, values 30 and 70 with send 100 give progress 0.3 and 0.7. A zero
     * total gives every segment 0 instead of dividing by zero.
     */
    private void fillStatistics(List<FeeGiveBean.HeaderDataBean> headerDataBeans, float send) {
        ArrayList<CircleStatisticalConfig> configs = new ArrayList<>();

        for (int i = 0; i < CollectionUtils.size(headerDataBeans); i++) {
            CircleStatisticalConfig config = new CircleStatisticalConfig();
            float progress = send == 0 ? 0 : headerDataBeans.get(i).value / send;
            config.setProgress(progress);
            // Color.parseColor throws IllegalArgumentException if the color string is not a
            // recognised color.
            config.setMarkColor(Color.parseColor(headerDataBeans.get(i).color));
            config.setTopMarkText(TextUtil.format(headerDataBeans.get(i).value) + "元");
            config.setBottomMarkText(headerDataBeans.get(i).title);
            configs.add(config);
        }

        csv_info.setStatisticalItems(configs);
    }

    @Override
    public void onRequestStart(int reqType, ListMethod method, boolean isEnded, String error) {
        super.onRequestStart(reqType, method, isEnded, error);
        // For request 72 the refresh indicator is stopped as soon as the request starts.
        if (reqType == 72) {
            refreshDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean data, int reqType, ListMethod method) {
        if (reqType == 72) {
            feeData = BaseBean.getData(data, FeeGiveBean.class);
            // A response with no parsable data leaves the screen as it was.
            if (feeData == null) return;
            float send = 0;
            // The list is cleared before refilling, so the legend holds only this response's
            // entries.
            feeData.dataBeanList.clear();
            // Title, value and colors are read at the same index, so value and colors must hold at
            // least as many entries as title. The total send is the sum of the values read.
            for (int i = 0; i < CollectionUtils.size(feeData.getChart_data().getTitle()); i++) {
                send += (float) feeData.getChart_data().getValue().get(i);
                feeData.dataBeanList.add(new FeeGiveBean.HeaderDataBean(feeData.getChart_data().getTitle().get(i), feeData.getChart_data().getValue().get(i), feeData.getChart_data().getColors().get(i)));
            }
            tv_send_cost.setText(String.format(getResources().getString(R.string.give_cost), TextUtil.format(send)));
            legendAdapter.setData(feeData.dataBeanList);
            fillStatistics(feeData.dataBeanList, send);
            if (CollectionUtils.size(feeData.getList_data()) > 0) {
                // The first list item's date is treated as seconds and scaled to milliseconds
                // before formatting, so the shown month follows the returned data.
                selectedMonth = DateUtils.getInstance().formatDate(feeData.getList_data().get(0).getDate() * 1000L, "yyyy-MM");
            }
            yearMonth = selectedMonth;
            tv_date.setText(selectedMonth.replace("-", "年") + "月");
            // The list is reversed in place before it reaches the adapter, so rows appear in the
            // opposite order to the response.
            Collections.reverse(feeData.getList_data());
            refreshDelegate.setData(listAdapter, feeData.getList_data());
        }
    }

    @Override
    public void onRequestFinish(boolean bSuccess, int reqType, ListMethod method) {
        super.onRequestFinish(bSuccess, reqType, method);
        if (reqType == 72) {
            // LOAD requests leave the refresh indicator alone. Every other method stops it when
            // the request finishes.
            if (ListMethod.LOAD != method)
                refreshDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean bSuccess, BaseBean data, int reqType, ListMethod method) {
        super.onRequestError(bSuccess, data, reqType, method);
    }
}
