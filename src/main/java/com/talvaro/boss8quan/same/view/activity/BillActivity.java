/*
 * Lists a site's daily bills and draws them as a line chart inside the list header. Request 7,
 * sent with the site code and type 0, fetches the bills; on success drawChart rebuilds the chart,
 * the adapter gets the same list, and the page delegate shows content. The chart plots the bills
 * in reverse list order, so x index k maps to bills.size()-1-k. Every y value is raised by
 * valueOffset, which the selection listener subtracts again before showing the income. Tapping a
 * row opens the income detail for that bill's date, and pull-to-refresh reloads.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.adapter.BillAdapter;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.BillBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.BillMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单
 */
public class BillActivity extends HttpActivity {
    private LineChart chart;//图表
    private TextView incomeText, dateText;

    private RefreshPageDelegate listDelegate;
    private BarInfoBean barInfo;
    private BillAdapter adapter;
    /**
     * This amount is added to every plotted y value: 500 when the incomes sum to non-zero,
     * otherwise 0. The selection listener subtracts it to show the real amount.
     */
    private int valueOffset;
    /**
     * The last loaded list, shared by the adapter, the chart builder and the chart selection
     * listener.
     */
    private List<BillBean> bills;//账单信息

    /**
     * Puts the site under the "barInfo" key that onIntentReceived reads back.
     */
    public static Intent newIntent(BarInfoBean barInfo) {
        return IntentHelper.createIntent(BillActivity.class).putExtra("barInfo", barInfo);
    }

    /**
     * 拉取账单
     */
    private void loadBills(ListMethod action) {
        // Without a site, the spinner started by initData is stopped and nothing is requested.
        if (barInfo == null) {
            listDelegate.setRefreshing(false);
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("site_id", barInfo.code);
        options.put("type", String.valueOf(0));

        request(7, options, action, false);
    }

    @Override
    public void onRequestStart(int method, ListMethod type, boolean local, String msg) {
        super.onRequestStart(method, type, local, msg);
        if (method == 7) {
            listDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int method, ListMethod type) {
        if (method == 7) {
            bills = BaseBean.getData(bean, new TypeToken<List<BillBean>>() {
            });
            // The chart is drawn from the same list before the adapter receives it.
            drawChart();
            adapter.setItems(bills);
            listDelegate.showContentView();
        }
    }

    @Override
    public void onRequestFinish(boolean local, int method, ListMethod type) {
        super.onRequestFinish(local, method, type);
        if (method == 7) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean empty, BaseBean bean, int method, ListMethod type) {
        super.onRequestError(empty, bean, method, type);
        if (method == 7) {
            listDelegate.showData(bean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        barInfo = (BarInfoBean) intent.getExtras().getSerializable("barInfo");
    }

    @Override
    protected int getLayoutId() {
        // The listDelegate is created here because it supplies the layout id, and it must exist
        // before initTitle binds it.
        listDelegate = new RefreshPageDelegate();
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        //Header
        View headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_bill_header, null);

        // The header's views are looked up on the detached inflated layout before it is attached
        // to the adapter as its header.
        Button billTitle = ViewUtil.findView(headerView, R.id.bill_title);
        incomeText = ViewUtil.findView(headerView, R.id.bill_date_income);
        dateText = ViewUtil.findView(headerView, R.id.bill_date);
        chart = ViewUtil.findView(headerView, R.id.bill_linechart);

        listDelegate.initView(this);
        RecyclerView rv = listDelegate.getRecyclerView();
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new BillAdapter();
        // The header is added before setAdapter, so it is in place when the list first binds.
        adapter.addHeaderView(headerView);
        rv.setAdapter(adapter);

        setTitleRes(R.string.yestday_income_title);
        billTitle.setText(R.string.bill_income);
    }

    @Override
    public void initData() {
        super.initData();

        listDelegate.setRefreshing(true);
        loadBills(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, MyViewHolder holder, View view, int position) {
                AnalyticsTool.INSTANCE.trackEvent("Income_profile");
                BillBean bill = (BillBean) adapter.getItem(position);
                // The bill date is in seconds (the chart multiplies it by 1000) and is passed on
                // as a string.
                Intent intent = BillInComeDetailActivity.newIntent(barInfo.code, String.valueOf(bill.date));
                startActivity(intent);
            }
        });

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                DecimalFormat df = new DecimalFormat("#.##");
                // Example: a plotted value of 620 with an offset of 500 shows 120.
                incomeText.setText(df.format(e.getVal() - valueOffset));

                DateUtils df2 = DateUtils.getInstance();
                // Converts the reversed x index back to a list index: with 7 bills, x 0 is
                // bills[6].
                int index = bills.size() - 1 - e.getXIndex();
                String dateStr = df2.formatDate(bills.get(index).date * 1000L, "MM/dd");
                dateText.setText(String.format(getResources().getString(R.string.bill_date), dateStr));
            }
        });

        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBills(ListMethod.REFURBISH);
            }
        });

    }

    private void drawChart() {
        // Clears the previous data so a refresh rebuilds the chart from scratch.
        chart.clear();

        /**
         * Y坐标轴
         */
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setEnabled(false);
        // Both values are percentages of the axis range, leaving extra room above and below the
        // line.
        leftYAxis.setSpaceTop(50);//最顶端数据位置超过最大线距离顶端高度百分比
        leftYAxis.setSpaceBottom(50);//最底端下于最小值的坐标轴的高度百分比

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);

        /**
         * X坐标轴
         */
        XAxis xAxis = chart.getXAxis();
        xAxis.setYOffset(20);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        xAxis.setGridColor(getResources().getColor(R.color.text_gray));//坐标轴列表网格的颜色
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X坐标轴的位置-底部
        xAxis.setTextColor(getResources().getColor(R.color.text_gray));

        chart.setTouchEnabled(true);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDescription("");//去掉描述第 描述是一个空的字符串
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);//放大
        chart.setPinchZoom(false);//放大缩小手势

        // Resets any earlier zoom or pan before the new data is set.
        chart.fitScreen();

        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        //有收入时抬高线图
        float incomeSum = 0;
        // The income sum only decides whether the line is lifted.
        int size = bills.size();
        for (int i = 0; i < size; i++){
            incomeSum += bills.get(i).total_money;
        }

        // For example, seven days of zero income give an offset of 0, while any day with a
        // non-zero total pushes the whole line up by 500.
        if(incomeSum != 0){
            valueOffset = 500;//抬高500
        }else{
            valueOffset = 0;
        }

        DateUtils df = DateUtils.getInstance();
        String currentDate = df.formatDate(System.currentTimeMillis(), "MM/dd");
        int xOffset = 0;//X偏移量
        // Walks the list backwards so the last bill lands at x 0. With 3 bills, i=2 gives x0, i=1
        // gives x1 and i=0 gives x2.
        for (int i = bills.size() - 1; i >= 0; i--) {
            BillBean bean = bills.get(i);
            long ms = bean.date * 1000L;
            // The axis label is the day of the month only.
            xVals.add(df.formatDate(ms, "dd"));
            xOffset = bills.size() - 1 - i;
            yVals.add(new Entry(bean.total_money + valueOffset, xOffset));

            String itemDate = df.formatDate(ms, "MM/dd");

            // Today's bill is preselected: the header shows its real total (without the offset)
            // and the chart highlights its point in data set 0.
            if (currentDate.equals(itemDate)) {
                DecimalFormat yf = new DecimalFormat("#.##");
                incomeText.setText(yf.format(bean.total_money));
                dateText.setText(String.format(getResources().getString(R.string.bill_date), itemDate));
                chart.highlightValues(new Highlight[]{new Highlight(xOffset, 0)});
            }
        }

        //y轴数据
        LineDataSet dataSet = new LineDataSet(yVals, "");
        //折线颜色
        dataSet.setColor(getResources().getColor(R.color.bg_blue));
        dataSet.setDrawCircles(false);//不显示圆点 即折点
        //展示折线还是曲线
        dataSet.setDrawCubic(true);
        dataSet.setCubicIntensity(0.2f);
        //设置线的宽度
        dataSet.setLineWidth(5f);
        //设置显示的圆的颜色
        dataSet.setCircleColor(getResources().getColor(R.color.bg_blue));
        //设置圆形坐标的大小
        dataSet.setCircleSize(6f);
        // This turns off both highlight lines and then re-enables the vertical one, so only a
        // vertical line marks the selection.
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawVerticalHighlightIndicator(true);

        // The x labels and the single data set are paired by index.
        LineData data = new LineData(xVals, dataSet);
        data.setDrawValues(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // The marker layout is drawn at the selected point.
        BillMarkerView marker = new BillMarkerView(this, R.layout.item_marker_bill);
        chart.setMarkerView(marker);

        chart.setData(data);
        // The line grows in vertically over 1000 ms.
        chart.animateY(1000);
    }
}
