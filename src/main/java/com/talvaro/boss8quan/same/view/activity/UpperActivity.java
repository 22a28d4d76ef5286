/*
 * Shows a line chart of one site's figures, switchable between three data types (0, 1, 2) and four
 * date ranges (day, week, month, year), and optionally narrowed to one area. The site comes from
 * the launching intent. initView selects type 0 and then requests the area list (request code 16);
 * when that succeeds, the chart request (code 124) is sent. Every change of type, date range or
 * area (picked from the toolbar title popup) goes through loadUpperInfo, which does nothing until
 * both the site and the area list exist. refreshChart plots each value plus valueOffset, and the
 * point listener subtracts it again before showing the value.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.bean.BarAreaBean;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.UpperInfo;
import com.talvaro.boss8quan.same.util.ChartUtil;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.AreaPopup;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpperActivity extends HttpActivity implements View.OnClickListener {
    /**
     * Built on the first title tap and reused after that, so it keeps the area list it was first
     * given.
     */
    private AreaPopup areaPopup;
    /**
     * Stays null until request 16 succeeds; loadUpperInfo and the title tap both return early
     * while it is null.
     */
    private List<BarAreaBean> areas;
    private BarInfoBean site;
    /**
     * Sent as "type" and also chooses the branch in showSummary; the chosen button is shown
     * disabled.
     */
    private int selectedType = 0;
    /**
     * A null value is sent as area id "0"; after the area load it points at a placeholder whose id
     * is "0".
     */
    private BarAreaBean selectedArea;
    /**
     * Last chart result; a chart entry's x index is its position in this list, which the
     * value-selected listener relies on.
     */
    private List<UpperInfo.UpperBean> upperList;

    /**
     * Sent as "date_type" (0 day, 1 week, 2 month, 3 year) and chooses the x-axis label pattern in
     * refreshChart.
     */
    private int dateType = 0;

    // 图表数据不全为0时，显示的值都加上这个偏移
    private int valueOffset;
    @BindView(R.id.upper_linechart)
    LineChart mLineChart;
    @BindView(R.id.upper_limb)
    ImageView mLimb;//翅膀
    @BindView(R.id.upper_nub)
    ImageView mNub;//樱桃
    @BindView(R.id.upper_duration)
    ImageView mDuration;//计时
    @BindView(R.id.upper_day)
    TextView mDay;//天
    @BindView(R.id.upper_week)
    TextView mWeek;//周
    @BindView(R.id.upper_month)
    TextView mMonth;//月
    @BindView(R.id.upper_year)
    TextView mYear;//年
    @BindView(R.id.upper_date_income)
    TextView mDateIncome;//时间对应的收益
    @BindView(R.id.upper_date)
    TextView mDate;//时间，如3月
    @BindView(R.id.problem)
    ImageView problemView;
    /**
     * Created on the first successful chart response; its notes are replaced on each later
     * response.
     */
    private NotePopupWindow problemPopup;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        site = (BarInfoBean) intent.getSerializableExtra("barInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upper;
    }

    @Override
    protected void initView() {
        setDefaultToolbar();
        setTitleRes(R.string.upper_title);
        // The down arrow on the title marks it as an area picker; it flips to an up arrow while
        // the area popup is open.
        ViewUtil.<TextView>findView(UpperActivity.this, R.id.module_main_toolbar_custom_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bottom_arrow, 0);
        // This chart load returns early because areas is still null; it only sets the selected
        // type and title, and the real load follows the area response.
        selectType(0);
        loadAreas();
    }

    @Override
    @OnClick({R.id.upper_limb, R.id.upper_nub, R.id.upper_duration,
            R.id.upper_day, R.id.upper_week, R.id.upper_month, R.id.upper_year,
            R.id.problem})
    public void onClick(View v) {
        // The first three ids pick the data type and the next four pick the date range; each
        // selector reloads the chart.
        switch (v.getId()) {
            case R.id.upper_limb://翅膀
                AnalyticsTool.INSTANCE.trackEvent("");
                selectType(0);
                break;
            case R.id.upper_nub://樱桃
                AnalyticsTool.INSTANCE.trackEvent("");
                selectType(1);
                break;
            case R.id.upper_duration://计时
                AnalyticsTool.INSTANCE.trackEvent("The_computer_time");
                selectType(2);
                break;

            case R.id.upper_day://天
                selectDateType(0);
                break;
            case R.id.upper_week://周
                selectDateType(1);
                break;
            case R.id.upper_month://月
                selectDateType(2);
                break;
            case R.id.upper_year://年
                selectDateType(3);
                break;
            case R.id.problem:
                problemPopup.showAt(v);
                break;
        }
    }

    /**
     * 选择日期
     *
     * @param i dateType
     */
    private void selectDateType(int i) {
        // All four buttons are re-enabled first, so only the one disabled below marks the current
        // range, and the summary texts are cleared so stale values don't stay on screen.
        mDay.setEnabled(true);
        mWeek.setEnabled(true);
        mMonth.setEnabled(true);
        mYear.setEnabled(true);
        mDate.setText("");
        mDateIncome.setText("");
        switch (i) {
            case 0:
                dateType = 0;
                mDay.setEnabled(false);
                break;
            case 1:
                dateType = 1;
                mWeek.setEnabled(false);
                break;
            case 2:
                dateType = 2;
                mMonth.setEnabled(false);
                break;
            case 3:
                dateType = 3;
                mYear.setEnabled(false);
                break;
            default:
                // An unknown index returns without reloading, leaving all four buttons enabled and
                // the texts cleared.
                return;
        }
        loadUpperInfo();
    }

    /**
     * 加载区域信息
     */
    private void loadAreas() {
        // Without a site there is no site_id to send, so the area list is never fetched.
        if (site == null) {//场馆信息为空
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("site_id", site.code);
        // The result comes back in onRequestSuccess under code 16.
        request(16, params, ListMethod.FIRST, true);
    }

    /**
     * 加载图表数据
     */
    private void loadUpperInfo() {
        // Both the site and a non-empty area list are required, so the calls made before the area
        // response are dropped.
        if (site == null
                || CollectionUtils.isEmpty(areas)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", selectedType + "");//0翅膀 1樱桃 2计时
        params.put("date_type", dateType + "");//日期性质：0-日 1-周 2-月 3-年
        // A null area is sent as "0", the same id the placeholder areas carry.
        params.put("areaid", selectedArea == null ? "0" : selectedArea.area_id);//区域id
        params.put("site_id", site.code);//site_id
        // The result comes back in onRequestSuccess under code 124, where it is drawn.
        request(124, params, ListMethod.FIRST, true);
    }

    /**
     * 选择类型
     *
     * @param i 类型
     */
    private void selectType(int i) {
        // Works like selectDateType: re-enable all three, disable the chosen one, clear the
        // summary, and also retitle the toolbar with the type name.
        mLimb.setEnabled(true);
        mNub.setEnabled(true);
        mDuration.setEnabled(true);
        mDate.setText("");
        mDateIncome.setText("");
        switch (i) {
            case 0:
                selectedType = 0;
                mLimb.setEnabled(false);
                setTitleRes(R.string.upper_limb);
                break;
            case 1:
                selectedType = 1;
                mNub.setEnabled(false);
                setTitleRes(R.string.upper_nub);
                break;
            case 2:
                selectedType = 2;
                mDuration.setEnabled(false);
                setTitleRes(R.string.upper_duration);
                break;
            default:
                return;
        }

        loadUpperInfo();
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean isLoading, String msg) {
        super.onRequestStart(requestCode, method, isLoading, msg);

        // The problem icon is hidden while a chart request is running and shown again only after
        // it succeeds, once its popup exists.
        switch (requestCode) {
            case 124:
                problemView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {

        switch (requestCode) {
            case 16://区域信息
                String data = (String) bean.data;
                // Keeps everything up to and including the last ']', so any characters after the
                // JSON array are dropped before parsing; for example "[{..}]x" becomes "[{..}]".
                data = data.substring(0, data.lastIndexOf("]") + 1);
                areas = (List<BarAreaBean>) ExFuncKt.getM_GSON().fromJson(data, new TypeToken<List<BarAreaBean>>() {
                }.getType());
                // Each insert goes to index 0. After the loop the list reads [checked placeholder,
                // hint placeholder, server areas...], both with area id "0".
                for (int index = 0; index < 2; index++) {
                    BarAreaBean barAreaBean = new BarAreaBean();
                    barAreaBean.area_name = index == 0 ? "" : "";
                    barAreaBean.area_id = "0";
                    if (index == 0) {
                        barAreaBean.isHint = true;
                    } else {
                        barAreaBean.check = true;
                    }
                    areas.add(0, barAreaBean);
                }
                // The default selection is the checked placeholder, so the first chart request
                // sends area id "0".
                selectedArea = areas.get(0);

                // Now that areas exist, this chart load is the first that actually sends.
                loadUpperInfo();
                break;
            case 124:
                UpperInfo upperInfo = BaseBean.getData(bean, UpperInfo.class);
                upperList = upperInfo.list;
                refreshChart();
                problemView.setVisibility(View.VISIBLE);
                if (problemPopup == null) {
                    problemPopup = new NotePopupWindow(this);
                }
                problemPopup.setNotes(upperInfo.note);
                break;
        }
    }

    /**
     * 更新数据
     */
    private void refreshChart() {
        // The chart is cleared first, so no points from the previous range or type remain.
        mLineChart.clear();

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        int length = CollectionUtils.size(upperList);
        float value = 0;
        for (int index = 0; index < length; index++) {
            value += upperList.get(index).y;
        }
        // The sum of all y values decides the offset. For example, y values 0, 5 and 3 sum to 8,
        // so the offset is 10 and the points are plotted at 10, 15 and 13; if the sum is 0, they
        // are plotted unchanged.
        if (value != 0) {
            valueOffset = 10;
        } else {
            valueOffset = 0;
        }

        DateUtils dateFormatter = DateUtils.getInstance();
        // Today's key: the current hour in day mode, another pattern otherwise. Each point's key
        // is built the same way and compared with it.
        String today = dateType == 0 ?
                dateFormatter.formatDate(System.currentTimeMillis(), "HH") + ""//天
                : dateFormatter.formatDate(System.currentTimeMillis(), "") + "";

        for (int i = 0, len = CollectionUtils.size(upperList); i < len; i++) {
            UpperInfo.UpperBean upperBean = upperList.get(i);
            // The value h is multiplied by 1000L, so the millisecond product is computed as a
            // long.
            long dateTime = upperBean.h * 1000L;
            String date = null;
            // Day mode labels by hour, week and month by day of month, and year by month; an
            // unknown type leaves the label null.
            switch (dateType) {
                case 0://天
                    date = dateFormatter.formatDate(dateTime, "HH");
                    break;
                case 1://周
                case 2://月
                    date = dateFormatter.formatDate(dateTime, "dd");
                    break;
                case 3://年
                    date = dateFormatter.formatDate(dateTime, "MM");
                    break;
                default:
                    break;
            }

            xVals.add(date);
            // The entry's x index i matches its index in upperList, which is how the value
            // listener finds the point's time.
            entries.add(new Entry(upperBean.y + valueOffset, i));

            //当前日期时，显示顶部
            DecimalFormat df = new DecimalFormat("#.#");
            String s = dateType == 0 ?
                    dateFormatter.formatDate(dateTime, "HH") + ""//天
                    : dateFormatter.formatDate(dateTime, "") + "";
            // Each match overwrites the summary and the highlight, so the last matching point is
            // the one shown.
            if (today.equals(s)) {
                showSummary(df.format(upperBean.y), s);
                mLineChart.highlightValues(new Highlight[]{new Highlight(i, 0)});//显示仪表盘上的值
            }
        }

        // Labels and entries are handed over together only after the loop, so both lists are the
        // same length.
        ChartUtil.setupLineChart(getHostActivity(), mLineChart, xVals, entries);
    }

    @Override
    protected void initListener() {
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                DecimalFormat df = new DecimalFormat("#.#");
                // Removes the plotting offset to get back the raw value; a point plotted at 15
                // with offset 10 shows "5".
                String formatStr = df.format(e.getVal() - valueOffset);

                DateUtils dateFormatter = DateUtils.getInstance();
                // The entry's x index is its position in upperList, as set in refreshChart.
                long dateTime = upperList.get(e.getXIndex()).h * 1000L;
                String dateStr = dateType == 0 ?
                        dateFormatter.formatDate(dateTime, "HH") + ""//天
                        : dateFormatter.formatDate(dateTime, "") + "";
                showSummary(formatStr, dateStr);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        ViewUtil.<TextView>findView(UpperActivity.this, R.id.module_main_toolbar_custom_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the area list has loaded are ignored.
                if (areas == null) return;
                if (areaPopup == null) {
                    areaPopup = new AreaPopup(getHostActivity(), areas);
                }
                areaPopup.showAsDropDown(getToolbar());
                ViewUtil.<TextView>findView(UpperActivity.this, R.id.module_main_toolbar_custom_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_top_arrow, 0);
                // A fresh listener is set on each tap. Picking an area stores it and reloads the
                // chart, and dismissing the popup puts back the down arrow.
                areaPopup.setOnAreaSelectListener(new AreaPopup.AreaSelectListener() {
                    @Override
                    public void onSelected(BarAreaBean area) {
                        selectedArea = area;
                        loadUpperInfo();
                    }

                    @Override
                    public void onDismiss() {
                        ViewUtil.<TextView>findView(UpperActivity.this, R.id.module_main_toolbar_custom_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bottom_arrow, 0);
                    }
                });
            }
        });
    }

    private void showSummary(String limitStr, String date) {
        // The value text gets a "%" suffix only for type 0. The date text includes the area name
        // whenever an area is selected; a type outside 0 to 2 changes nothing.
        switch (selectedType) {
            case 0:
                mDateIncome.setText("" + limitStr + "%");
                if (selectedArea == null) {
                    mDate.setText("" + date + "");
                } else {
                    mDate.setText("(" + selectedArea.area_name + "" + date + "");
                }
                break;
            case 1:
                mDateIncome.setText("" + limitStr + "");
                if (selectedArea == null) {
                    mDate.setText("" + date + "");
                } else {
                    mDate.setText("(" + selectedArea.area_name + "" + date + "");
                }
                break;
            case 2:
                mDateIncome.setText("" + limitStr + "");
                if (selectedArea == null) {
                    mDate.setText("" + date + "");
                } else {
                    mDate.setText("(" + selectedArea.area_name + "" + date + "");
                }
                break;

        }
    }
}
