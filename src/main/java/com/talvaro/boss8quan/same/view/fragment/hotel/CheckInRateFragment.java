/*
 * Shows the current check-in percentage and a line chart of daily percentages, with a left (room)
 * and right (bed) tab that use request codes 151 and 152. setTab reapplies the chart setup through
 * refreshChart, marks the chosen tab and calls requestData, which records the tab in queryType.
 * onRequestSuccess keeps only the reply matching queryType, copies its date and percent pairs into
 * chartList and highlights the last point. chartList is shared by the chart data, the marker and
 * the x-axis formatter. The index of the last tapped point is kept for restoreHighlight.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.ZhuFangPercentBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.LineChat.LineChartMarkerView;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CheckInRateFragment extends HttpFragment {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;
    @BindView(R.id.mLineChart)
    LineCircleChart mLineChart;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private String siteId = AppContext.getInstance().getSiteId();
    private RefreshViewDelegate delegate;
    private ZhuFangPercentBean percentData;

    /**
     * 0 for room and 1 for bed. requestData sets it before each request, and onRequestSuccess
     * compares it against the reply's code.
     */
    private int queryType = 0;
    /**
     * Created by the first refreshChart call and reused afterwards. initListener dereferences it,
     * so initView must run before initListener.
     */
    private LineChartHelper chartHelper;
    /**
     * Stays -1 until the user taps a point.
     */
    private int selectedIndex = -1;

    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean success, String message) {
        super.onRequestStart(requestCode, listMethod, success, message);
        delegate.setRefreshing(false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        refreshChart();
        delegate.bindViewsFromView(view, getContext(), 0, R.id.show_vg, R.id.line1);
    }

    /**
     * Only the first call creates and clears the helper. Later calls, one per setTab, attach the
     * same chart again and install a fresh marker and x-axis formatter.
     */
    private void refreshChart() {
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(mLineChart);
        chartHelper.showMarker(getContext(), "MM月dd日", chartList, new LineChartMarkerView.OnMarkerValueListener() {
            @Override
            public void onValueUpdate(TextView v, float value) {
                // The marker shows the point's value passed through trimZeros, followed by a
                // percent sign.
                v.setText(TextUtil.trimZeros(value) + "%");
            }
        });
        // x axis shows the day of month of each point's timestamp (seconds)
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is a point index; anything outside 0 to size-1 gets an empty
                // label. A fractional value is cut down to the index below, so 1.7 reads point 1.
                if (CollectionUtils.size(chartList) <= value || value < 0) {
                    return "";
                }
                // h is in seconds, so it is scaled to milliseconds before formatting.
                return DateUtils.getInstance().formatDate(chartList.get((int) value).h * 1000L, "dd");
            }
        });
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int what, ListMethod listMethod) {
        switch (what) {
            case 151:
            case 152: {
                // A reply for the tab that is no longer selected is ignored.
                if ((what == 151) != (queryType == 0)) {
                    break;
                }
                delegate.updateState();
                percentData = BaseBean.getData(bean, ZhuFangPercentBean.class);
                // The headline percent comes straight from curr_percent, not from the chart
                // points.
                tv_num.setText(percentData.getCurr_percent() + "%");

                // Both the helper's data and chartList are emptied before refilling, so points
                // from the other tab never mix in.
                chartHelper.clearData();
                chartList.clear();
                for (int i = 0; i < CollectionUtils.size(percentData.getList()); i++) {
                    // Points keep the reply's order, and the x-axis formatter treats each point's
                    // position in chartList as its x value.
                    chartList.add(new BarManagerBean.ChartDataBean.ListBean(
                            percentData.getList().get(i).getDate(),
                            percentData.getList().get(i).getPercent()
                    ));
                }
                chartHelper.setData(chartList, "", getResources().getColor(R.color.chart_line_color), 0.0F);
                // Highlights the last point in the list; with no points, the index passed is -1.
                chartHelper.highlightIndex(CollectionUtils.size(chartList) - 1);
                break;
            }
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean baseBean, int what, ListMethod listMethod) {
        super.onRequestError(success, baseBean, what, listMethod);
        delegate.showData(baseBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_check_in_rate;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        delegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    @Override
    protected void loadData() {
        super.loadData();
        tv_left.setText("房间");
        tv_right.setText("床位");
        setTab(0);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Tapping the delegate's page view resends the request for the tab in queryType.
        delegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(queryType);
            }
        });

        // Stores the tapped entry's x as an index for restoreHighlight to reuse.
        chartHelper.setSelectListener(new LineChartHelper.OnEntrySelectedListener() {
            @Override
            public void onEntrySelected(Entry e) {
                selectedIndex = (int) e.getX();
            }
        });

    }


    private void setTab(int index) {
        // Both buttons are re-enabled and then the selected one is disabled, so for index 0 or 1
        // exactly one tab ends up disabled. Both tabs use the same marker date pattern.
        refreshChart();
        tv_left.setEnabled(true);
        tv_right.setEnabled(true);
        switch (index) {
            case 0:
                chartHelper.setMarkerTimeType("MM月dd日");
                tv_left.setEnabled(false);
                break;
            case 1:
                chartHelper.setMarkerTimeType("MM月dd日");
                tv_right.setEnabled(false);
                break;
        }
        requestData(index);
    }

    private void requestData(int index) {
        // queryType is set before sending, so the reply check compares against the newest tab. If
        // the user taps room and then bed, a late 151 reply is dropped.
        queryType = index;
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        request(index == 0 ? 151 : 152, map, ListMethod.FIRST, true);
    }

    // re-highlights the point last selected by the user
    public void restoreHighlight() {
        // Before any tap, this passes -1.
        chartHelper.highlightIndex(selectedIndex);
    }

    /**
     * Declared late in the class but initialized when the fragment is constructed, so it exists
     * before refreshChart first reads it.
     */
    List<BarManagerBean.ChartDataBean.ListBean> chartList = new ArrayList<>();

    @OnClick({R.id.tv_choose_area, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        // The left and right tabs switch between room and bed data through setTab.
        switch (view.getId()) {
            case R.id.tv_left:
                setTab(0);
                break;
            case R.id.tv_right:
                setTab(1);
                break;
            case R.id.tv_choose_area:
                break;
        }
    }
}
