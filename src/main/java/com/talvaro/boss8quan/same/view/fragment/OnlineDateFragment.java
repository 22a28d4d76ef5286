/*
 * Shows one site's usage hours as a total and as a line chart that can be switched between day,
 * week and month and filtered by area. Both the date tabs and the area picker end in
 * loadChartData, which records dateType and sends request code 26 with siteId, areaId and the date
 * type. onRequestSuccess stores the UptimeBean, refills the shared chartData list and redraws
 * through LineChartHelper. The marker and the x-axis formatter set in setupChart read chartData
 * and dateType later, so both must match what is drawn. chartDelegate is created in initArgs
 * before initView uses it, and chartHelper exists from initView before loadData attaches its
 * selection listener.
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.AreaDataBean;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.UptimeBean;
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
 * siteId is set only by the one-argument constructor. With the empty constructor it stays null,
 * and chartDelegate.isEmpty then returns true.
 */
@SuppressLint("ValidFragment")
public class OnlineDateFragment extends HttpFragment {
    //数据类型  0今日  1本周  2本月
    private int dateType = 0;

    //顶部数据
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;

    //日期切换
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;

    //chart
    @BindView(R.id.mLineChart)
    LineCircleChart mLineChart;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Chart index the user last tapped, or -1 before any tap; restoreHighlight passes it back to
     * chartHelper.
     */
    private int selectedIndex = -1;
    private LineChartHelper chartHelper;
    /**
     * The marker holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<BarManagerBean.ChartDataBean.ListBean> chartData = new ArrayList<>();

    private RefreshViewDelegate chartDelegate;

    private String siteId;

    /**
     * Null until an area is picked; it is sent as area_id.
     */
    private String areaId;
    /**
     * Latest code-26 response; the area picker does nothing until it exists.
     */
    private UptimeBean uptimeBean;

    public OnlineDateFragment() {
    }

    public OnlineDateFragment(String siteId) {
        this.siteId = siteId;
    }

    /**
     * 切换日期类型
     * @param type 0今日   1本周    2本月
     */
    private void switchDateType(int type) {
        // Each tab press rebinds the chart and re-enables all three tabs, then disables the chosen
        // one so it cannot be tapped again.
        setupChart();
        tv_day.setEnabled(true);
        tv_week.setEnabled(true);
        tv_month.setEnabled(true);
        switch (type) {
            case 0:
                // Today uses a day-and-hour marker pattern; week and month use month-and-day.
                chartHelper.setMarkerTimeType("dd日HH时");
                tv_day.setEnabled(false);
                break;
            case 1:
                chartHelper.setMarkerTimeType("MM月dd日");
                tv_week.setEnabled(false);
                break;
            case 2:
                chartHelper.setMarkerTimeType("MM月dd日");
                tv_month.setEnabled(false);
                break;
        }

        loadChartData(type);
    }

    /**
     * 获取图表数据
     */
    private void loadChartData(int type) {
        // Stored before the request, so the axis formatter and reloads from the picker or the
        // retry view use the new type.
        dateType = type;

        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("type", "3");
        params.put("area_id", areaId);
        params.put("date_type", String.valueOf(type));

        // Code 26 is the only type onRequestSuccess handles.
        request(26, params, ListMethod.FIRST, true);
    }

    private void setupChart() {
        // The helper is created once; later calls only rebind the chart and replace the marker and
        // formatter.
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(mLineChart);
        // The marker starts with the day-and-hour pattern until switchDateType changes it. Its
        // text is the y value through TextUtil.trimZeros with an "h" suffix.
        chartHelper.showMarker(getHostActivity(), "dd日HH时", chartData, new LineChartMarkerView.OnMarkerValueListener() {
            @Override
            public void onValueUpdate(TextView mTvContent, float y) {
                mTvContent.setText(TextUtil.trimZeros(y) + "h");
            }
        });
        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x values are list indices, cut to int, so 3.7 reads entry 3. Values outside
                // 0..size-1 get no label: with 24 entries, -1 and 24 are blank. Otherwise the
                // entry's h is multiplied by 1000 into milliseconds and shown as the hour for
                // today and the day of the month otherwise.
                if (CollectionUtils.size(chartData) <= (int) value || value < 0)
                    return "";
                else {
                    if (dateType == 0)
                        return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L, "HH");
                    else if (dateType == 1)
                        return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L, "dd");
                    else
                        return DateUtils.getInstance().formatDate(chartData.get((int) value).h * 1000L, "dd");
                }
            }
        });
    }

    private OptionsPickerView areaPicker;

    private void showAreaPicker() {
        // With no response loaded there are no areas to list, so the tap is ignored.
        if (uptimeBean == null) return;
        // The picker is built once, with the areas of the response at hand, and reused on later
        // opens.
        if (areaPicker == null) {
            BaseKTAct activity2 = getHostActivity();
            areaPicker = new OptionsPickerView.Builder(getHostActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Stores the picked area's id and name, then reloads with the current date
                    // type.
                    areaId = uptimeBean.getArea_data().get(options1).id;
                    tv_choose_area.setText(uptimeBean.getArea_data().get(options1).area_name);
                    loadChartData(dateType);
                }
            })
                    .setCancelColor(ContextCompat.getColor(activity2, R.color.text_normal))
                    .setSubmitColor(ContextCompat.getColor(activity2, R.color.text_normal))
                    .setTitleText("")//标题
                    .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                    .setDividerColor(ContextCompat.getColor(activity2, R.color.text_normal))//设置分割线的颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setTextColorCenter(ContextCompat.getColor(activity2, R.color.text_normal))
                    .setLineSpacingMultiplier(5.6f) //设置两横线之间的间隔倍数
                    .build();

            areaPicker.setPicker(uptimeBean.getArea_data());
        }
        areaPicker.show();
    }

    @Override
    public void onRequestStart(int type, ListMethod listMethod, boolean isShowingDialog, String lastPageParam) {
        super.onRequestStart(type, listMethod, isShowingDialog, lastPageParam);
        chartDelegate.showContentView();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setupChart();
        // Uses chartDelegate, which initArgs has already created.
        chartDelegate.bindViewsFromView(view, getHostActivity(), 0, R.id.iv_refresh, R.id.line1);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int type, ListMethod listMethod) {
        if (type == 26) {
            chartDelegate.updateState();
            uptimeBean = BaseBean.getData(baseBean, UptimeBean.class);
            tv_num.setText(uptimeBean.getUsed_time() + "h");
            // The first area's name is shown only while none has been picked, so a chosen area's
            // label survives reloads.
            if (TextUtils.isEmpty(areaId) && CollectionUtils.size(uptimeBean.getArea_data()) > 0)
                tv_choose_area.setText(uptimeBean.getArea_data().get(0).getPickerViewText());
            chartHelper.clearData();
            chartData.clear();
            // The list is refilled before setData so the marker and the formatter index into the
            // new entries.
            chartData.addAll(uptimeBean.getChart_data());
            chartHelper.setData(chartData, "", getResources().getColor(R.color.line_color), 0.0F);
            // Highlights the last point, such as index 23 for 24 entries; an empty list passes -1.
            chartHelper.highlightIndex(CollectionUtils.size(chartData) - 1);
        }
    }

    @Override
    public void onRequestError(boolean isShowingDialog, BaseBean baseBean, int type, ListMethod listMethod) {
        super.onRequestError(isShowingDialog, baseBean, type, listMethod);
        // Every failed request, whatever its code, goes to chartDelegate.showData.
        chartDelegate.showData(baseBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_date;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        chartDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                // The chart counts as empty whenever siteId is null or blank.
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first load calls loadChartData directly, so the tabs keep their layout state until
        // one is tapped.
        loadChartData(dateType);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Tapping the delegate's page view retries with the current date type.
        chartDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChartData(dateType);
            }
        });

        chartHelper.setSelectListener(new LineChartHelper.OnEntrySelectedListener() {
            @Override
            public void onEntrySelected(Entry entry) {
                // Remembered so restoreHighlight can restore the highlight later.
                selectedIndex = (int) entry.getX();
            }
        });
    }


    /**
     * Before any tap this passes -1 to highlightIndex.
     */
    public void restoreHighlight() {
        chartHelper.highlightIndex(selectedIndex);
    }

    /**
     * The area label opens the picker; the three tabs switch to types 0, 1 and 2.
     */
    @OnClick({R.id.tv_choose_area, R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_area:
                showAreaPicker();
                break;
            case R.id.tv_day:
                switchDateType(0);
                break;
            case R.id.tv_week:
                switchDateType(1);
                break;
            case R.id.tv_month:
                switchDateType(2);
                break;
        }
    }
}
