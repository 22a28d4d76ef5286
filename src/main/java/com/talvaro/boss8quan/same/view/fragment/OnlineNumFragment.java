/*
 * Plots one site's online count for a day, week or month as a line chart, with a total label and
 * an area picker. Clicking a period tab resets the chart helper's marker and axis formatter, sets
 * the marker's time pattern, disables the tab and sends request 26 with type "2". onRequestSuccess
 * refills chartDataList in place, redraws through LineChartHelper and highlights the last point.
 * The axis formatter reads chartDataList and dateType when labels are drawn, so changes to either
 * show up on the next draw. Points the user selects are stored in selectedIndex for
 * restoreHighlight.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.UpnumBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;
import com.talvaro.boss8quan.same.widget.LineChat.LineChartMarkerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class OnlineNumFragment extends HttpFragment {

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;

    @BindView(R.id.lc_onling_rate)
    LineCircleChart mLineChart;

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;

    /**
     * Created on the first initChart call and reused after that. Each later initChart call points
     * it at mLineChart again and sets the marker and formatter again.
     */
    private LineChartHelper chartHelper;
    private OptionsPickerView pickerView;
    private RefreshViewDelegate stateDelegate;
    private String siteId;

    public OnlineNumFragment() {
    }

    public OnlineNumFragment(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Null until the first success, and used as the guard in showAreaPicker.
     */
    private UpnumBean upNumData;
    private String areaId;
    /**
     * 0 is day, 1 is week and 2 is month. It is also read by the x-axis formatter.
     */
    private int dateType = 0;
    /**
     * Stays -1 until a chart point is selected. restoreHighlight passes it on unchanged.
     */
    private int selectedIndex = -1;
    /**
     * The same instance is given to showMarker and setData and is read by the formatter. It is
     * cleared and refilled in place so those references see the new data.
     */
    List<BarManagerBean.ChartDataBean.ListBean> chartDataList = new ArrayList<>();

    /**
     * The area view opens the picker without a reload. The three period tabs map to 0, 1 and 2,
     * and any other id is ignored.
     */
    @OnClick({R.id.tv_choose_area, R.id.tv_day, R.id.tv_week, R.id.tv_month

    })
    public void onClick(View view) {
        int mDateType;
        switch (view.getId()) {
            case R.id.tv_choose_area:
                showAreaPicker();
                return;
            case R.id.tv_day:
                //日人数
                mDateType = 0;
                break;
            case R.id.tv_week:
                //周人数
                mDateType = 1;
                break;
            case R.id.tv_month:
                //月人数
                mDateType = 2;
                break;
            default:
                return;
        }

        selectDateType(mDateType);

    }

    /**
     * initChart runs first and resets the marker pattern to the day pattern. The switch then picks
     * the day-and-hour pattern for day, or month-and-day for week and month, and disables the
     * chosen tab.
     */
    private void selectDateType(int dateType) {
        initChart();
        tv_day.setEnabled(true);
        tv_week.setEnabled(true);
        tv_month.setEnabled(true);
        switch (dateType) {
            case 0:
                //日人数
                chartHelper.setMarkerTimeType("dd日HH时");
                tv_day.setEnabled(false);
                break;
            case 1:
                //周人数
                chartHelper.setMarkerTimeType("MM月dd日");
                tv_week.setEnabled(false);
                break;
            case 2:
                //月人数
                chartHelper.setMarkerTimeType("MM月dd日");
                tv_month.setEnabled(false);
                break;
        }

        loadData(dateType);
    }

    private void loadData(int dateType) {
        this.dateType = dateType;
        Map<String, String> paramsT = new HashMap<>();
        paramsT.put("phone", UserDelegate.Companion.getInstance().getPhone());
        paramsT.put("site_id", siteId);
        // The type is fixed at "2", the counterpart of "0" in OnlineInfoFragment for the same id
        // 26.
        paramsT.put("type", "2");
        paramsT.put("area_id", areaId);
        paramsT.put("date_type", String.valueOf(dateType));//选中的时间类型 日 周 月

        request(26, paramsT, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int id, ListMethod method, boolean success, String msg) {
        super.onRequestStart(id, method, success, msg);
        stateDelegate.setRefreshing(false);
    }

    /**
     * Sets up the chart before binding the state views, so the helper exists for the later
     * callbacks.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        initChart();
        stateDelegate.bindViewsFromView(view, getHostActivity(), 0, R.id.show_vg, R.id.line1);
    }

    /**
     * The marker shows the point's value, trimmed of trailing zeros, with a per-visit suffix.
     */
    private void initChart() {
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(mLineChart);


        chartHelper.showMarker(getHostActivity(), "dd日HH时", chartDataList, new LineChartMarkerView.OnMarkerValueListener() {
            @Override
            public void onValueUpdate(TextView tvContent, float value) {
                tvContent.setText(TextUtil.trimZeros(value) + "人次");
            }
        });

        // The axis value is an index into chartDataList. With 5 entries, the value 3.0 formats
        // entry 3's h, multiplied by 1000L to turn seconds into milliseconds in long arithmetic,
        // as "HH" for day or "dd" otherwise. Negative or out-of-range values get an empty label.
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (CollectionUtils.size(chartDataList) > (int) value && value >= 0) {
                    if (dateType == 0) {
                        return DateUtils.getInstance().formatDate(chartDataList.get((int) value).h * 1000L, "HH");
                    } else if (dateType == 1) {
                        return DateUtils.getInstance().formatDate(chartDataList.get((int) value).h * 1000L, "dd");
                    } else {
                        return DateUtils.getInstance().formatDate(chartDataList.get((int) value).h * 1000L, "dd");
                    }
                }
                return "";
            }
        });

    }

    /**
     * Only id 26 is handled. The helper's data is cleared before the shared list is refilled, and
     * then the chart is given the new list with the line color.
     */
    @Override
    public void onRequestSuccess(BaseBean bean, int id, ListMethod method) {
        if (id == 26) {
            stateDelegate.updateState();
            upNumData = BaseBean.getData(bean, UpnumBean.class);
            tv_num.setText(upNumData.getUp_count() + "人次");
            if (TextUtils.isEmpty(areaId) && CollectionUtils.size(upNumData.getArea_data()) > 0) {
                tv_choose_area.setText(upNumData.getArea_data().get(0).getPickerViewText());
            }

            chartHelper.clearData();
            chartDataList.clear();
            chartDataList.addAll(upNumData.getChart_data());
            chartHelper.setData(chartDataList, "", getResources().getColor(R.color.chart_line_color), 0.0F);
            // With 7 points this highlights index 6. An empty list passes -1.
            chartHelper.highlightIndex(CollectionUtils.size(chartDataList) - 1);
        }
    }

    /**
     * Passes the failed bean to stateDelegate so it can show the matching state view.
     */
    @Override
    public void onRequestError(boolean isSuccess, BaseBean bean, int id, ListMethod method) {
        super.onRequestError(isSuccess, bean, id, method);
        stateDelegate.showData(bean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_num;
    }

    /**
     * The delegate treats the page as empty whenever siteId is null or empty.
     */
    @Override
    protected void initArgs() {
        super.initArgs();
        stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
    }


    /**
     * Makes the first load with dateType 0.
     */
    @Override
    protected void initListener() {
        super.initListener();

        loadData(dateType);
    }


    /**
     * Sets a retry tap on the state page that reloads the current period. It also stores each
     * selected point's x value, truncated to an int index, in selectedIndex.
     */
    @Override
    protected void loadData() {
        super.loadData();
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(dateType);
            }
        });
        chartHelper.setSelectListener(new LineChartHelper.OnEntrySelectedListener() {
            @Override
            public void onEntrySelected(Entry e) {
                selectedIndex = (int) e.getX();
            }
        });
    }

    /**
     * Highlights the point most recently stored by the selection listener set in loadData().
     */
    public void restoreHighlight() {
        chartHelper.highlightIndex(selectedIndex);
    }

    /**
     * Returns early until a response exists. The picker is built once from that response's area
     * list, and a selection stores areaId and reloads the current period.
     */
    private void showAreaPicker() {
        if (upNumData == null) {
            return;
        }
        if (pickerView == null) {
            OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    areaId = upNumData.getArea_data().get(options1).id;// 地区id
                    tv_choose_area.setText(upNumData.getArea_data().get(options1).area_name);//选中区域
                    loadData(dateType);
                }
            };
            BaseKTAct act = getHostActivity();
            pickerView = new OptionsPickerView.Builder(getHostActivity(), listener)
                    .setCancelColor(ContextCompat.getColor(act, R.color.black20))
                    .setSubmitColor(ContextCompat.getColor(act, R.color.black20))
                    .setTitleText("")
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(act, R.color.black20))
                    .setContentTextSize(18)
                    .setTextColorCenter(ContextCompat.getColor(act, R.color.black20))
                    .setLineSpacingMultiplier(5.6f)
                    .build();

            pickerView.setPicker(upNumData.getArea_data());
        }

        pickerView.show();
    }


}
