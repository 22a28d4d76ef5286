/*
 * Shows online-rate figures for one site as a line chart. The day, week and month buttons and the
 * area picker each send a request carrying the chosen date type and area. The response fills the
 * current-rate text, the shared chartData list and the chart. dateType, areaId and chartData are
 * shared by the request path, the axis formatter and the marker, so each response is drawn with
 * the date type of the most recent request. stateDelegate is created in initArgs and used from
 * initView onward, and chartHelper is created by setupChart, which initView calls.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.UprateBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.LineChat.LineChartMarkerView;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线率
 */
@SuppressLint("ValidFragment")
public class OnlineRateFragment extends HttpFragment {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.flag1)
    TextView flag1;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.lineChartView)
    LineCircleChart mLineChart;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private String siteId;//站点id

    private OptionsPickerView areaPicker;//选择区域弹框
    private UprateBean uprateBean;
    private String areaId;

    private RefreshViewDelegate stateDelegate;

    private int dateType = 0;// 0=日 1=周 2=月

    /**
     * Stays -1 until the user taps a chart point. restoreHighlight restores this highlight.
     */
    private int selectedIndex = -1;

    private LineChartHelper chartHelper;
    /**
     * This list is updated in place with clear and addAll, so the list given to showMarker and
     * read by the axis formatter stays the same object as the one that is charted.
     */
    List<BarManagerBean.ChartDataBean.ListBean> chartData = new ArrayList<>();


    /**
     * Leaves siteId null, which the stateDelegate's isEmpty check reports as empty.
     */
    public OnlineRateFragment() {

    }

    public OnlineRateFragment(String siteId) {
        this.siteId = siteId;
    }


    // 选择日期类型
    private void selectDateType(int dateType) {
        // Runs on every switch, so the marker and axis formatter are set up again on the existing
        // helper before the new request is sent.
        setupChart();
        // All three buttons are re-enabled and then only the chosen one is disabled, so the active
        // range cannot be tapped again. flag1 is hidden only for the day range.
        tv_day.setEnabled(true);
        tv_week.setEnabled(true);
        tv_month.setEnabled(true);
        switch (dateType) {
            case 0:
                chartHelper.setMarkerTimeType("dd日HH时");
                flag1.setVisibility(View.GONE);
                tv_day.setEnabled(false);
                break;

            case 1:
                chartHelper.setMarkerTimeType("MM月dd日");
                flag1.setVisibility(View.VISIBLE);
                tv_week.setEnabled(false);
                break;

            case 2:
                chartHelper.setMarkerTimeType("MM月dd日");
                flag1.setVisibility(View.VISIBLE);
                tv_month.setEnabled(false);
                break;
        }
        requestRate(dateType);
    }

    private void requestRate(int dateType) {
        // Stored before sending so that the formatter and onRequestSuccess use the type of the latest
        // request.
        this.dateType = dateType;
        // area_id holds null until an area is picked in showAreaPicker, and type is always sent as
        // "1".
        Map<String, String> map = new HashMap<>();
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        map.put("site_id", siteId);
        map.put("type", "1");
        map.put("area_id", areaId);
        map.put("date_type", String.valueOf(dateType));
        // 26 is the request code that onRequestSuccess matches.
        request(26, map, ListMethod.FIRST, true);
    }

    private void setupChart() {
        // The helper is created only once and then kept; later calls re-attach the chart and
        // replace the marker and formatter.
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(mLineChart);
        chartHelper.showMarker(getHostActivity(), "dd日HH时",
                chartData, new LineChartMarkerView.OnMarkerValueListener() {
                    @Override
                    public void onValueUpdate(TextView view, float value) {
                        view.setText(TextUtil.trimZeros(value) + "%");
                    }
                });

        // Turns an x value into a label from the point at that index, treating h as seconds. For
        // example, value 3.0 with 24 points and dateType 0 reads chartData.get(3).h, multiplies it
        // by 1000L and formats the hour. A value below 0, or at or past the list size, gives an
        // empty label.
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int dataSize = CollectionUtils.size(chartData);
                if (dataSize > value && value >= 0) {
                    if (dateType == 0) {
                        // The (int) cast truncates, so an x value of 2.7 labels point 2.
                        return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L,
                                "HH");
                    } else {
                        if (dateType == 1) {
                            return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L,
                                    "dd");
                        }
                        return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L,
                                "dd");
                    }
                } else {
                    return "";
                }
            }
        });
    }

    //选择区域弹框
    private void showAreaPicker() {
        // There is nothing to pick from until the first successful response has set uprateBean.
        if (uprateBean == null) {
            return;
        }
        // The picker is built once, so its area list is set only at this first build and reused on
        // later opens.
        if (areaPicker == null) {
            BaseKTAct act = getHostActivity();
            areaPicker = new OptionsPickerView.Builder(getHostActivity(), new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    areaId = uprateBean.getArea_data().get(options1).id;
                    // areaId was set just above from the same options1 index. The label follows,
                    // and then a new request for the current dateType.
                    tv_choose_area.setText(uprateBean.getArea_data().get(options1).area_name);
                    requestRate(dateType);
                }
            })

                    .setCancelColor(ContextCompat.getColor(act, R.color.black20))//取消按钮文字颜色
                    .setSubmitColor(ContextCompat.getColor(act, R.color.black20))//确定按钮文字颜色
                    .setTitleText("")
                    .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                    .setDividerColor(ContextCompat.getColor(act, R.color.black20))
                    .setContentTextSize(18)
                    .setTextColorCenter(ContextCompat.getColor(act, R.color.black20)) //设置选中项文字颜色
                    .setLineSpacingMultiplier(5.6f)
                    .build();
            areaPicker.setPicker(uprateBean.getArea_data());
        }
        areaPicker.show();
    }

    @Override
    public void onRequestStart(int from, ListMethod method, boolean success, String data) {
        super.onRequestStart(from, method, success, data);
        // Clears the delegate's refreshing flag as soon as a request begins.
        stateDelegate.setRefreshing(false);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // The chart has to exist before loadData attaches the select listener and before
        // restoreHighlight highlights a point.
        setupChart();
        // stateDelegate must already exist at this point, and initArgs creates it.
        stateDelegate.bindViewsFromView(root, getHostActivity(), 0, R.id.placeholderView, R.id.line1);
    }

    @Override
    public void onRequestSuccess(BaseBean base, int from, ListMethod method) {
        // 26 is the code that requestRate sends; responses with any other code are ignored here.
        if (from == 26) {
            stateDelegate.updateState();
            uprateBean = BaseBean.getData(base, UprateBean.class);
            tv_num.setText(TextUtil.trimZeros(uprateBean.getCurrent_rate()) + "%");
            // Applies only while no area has been picked: the label shows the first area's text
            // while areaId stays empty.
            if (TextUtils.isEmpty(areaId) && CollectionUtils.size(uprateBean.getArea_data()) > 0) {
                tv_choose_area.setText(uprateBean.getArea_data().get(0).getPickerViewText());
            }
            // The old chart data is cleared before chartData is refilled from the response.
            chartHelper.clearData();
            chartData.clear();
            chartData.addAll(uprateBean.getChart_data());

            chartHelper.setData(chartData, "",
                    getResources().getColor(R.color.colorPrimary), uprateBean.getFazhi());
            // The threshold fazhi is drawn as a labelled limit line for week and month, and the
            // day range removes it.
            if (dateType != 0) {
                chartHelper.setLimitLine(uprateBean.getFazhi(), uprateBean.getFazhi() + "%");
            } else {
                chartHelper.removeLimitLine();
            }
            // Highlights the newest point; for example, 7 points give index 6.
            chartHelper.highlightIndex(CollectionUtils.size(chartData) - 1);
        }
    }

    @Override
    public void onRequestError(boolean hasData, BaseBean base, int from, ListMethod method) {
        super.onRequestError(hasData, base, from, method);
        stateDelegate.showData(base);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_rate;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                // The empty state depends only on siteId, not on any response.
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        requestRate(dateType);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Tapping the placeholder page retries the request with the current dateType.
        stateDelegate.getPage().getView().setOnClickListener(v -> {
            requestRate(dateType);
        });

        // The tapped entry's x value, truncated to an int, becomes the selectedIndex that
        // restoreHighlight uses.
        chartHelper.setSelectListener(e -> selectedIndex = (int) e.getX());
    }

    public void restoreHighlight() {
        chartHelper.highlightIndex(selectedIndex);
    }

    @OnClick({R.id.tv_choose_area, R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClick(View v) {
        // Each id maps to date type 0, 1 or 2, or opens the area picker.
        switch (v.getId()) {
            case R.id.tv_choose_area:
                showAreaPicker();
                break;
            case R.id.tv_day:
                selectDateType(0);
                break;
            case R.id.tv_week:
                selectDateType(1);
                break;
            case R.id.tv_month:
                selectDateType(2);
                break;
            default:
                break;
        }
    }
}
