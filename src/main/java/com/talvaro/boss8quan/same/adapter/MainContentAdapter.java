/*
 * Home screen list that shows seven kinds of rows. The constructor ties each view type number to a
 * layout, and convert uses item.getViewType() to send each row to the binder that reads the
 * matching field of MainContentBean. The chart row points one shared LineChartHelper at the bound
 * chart and loads yesterday's and today's series. It highlights today's last point and shows the
 * income summed up to that hour. Selecting another point runs showHourTotal again through the
 * select listener.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.MultiItemAdapter;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.MainContentBean;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

/**
 * 类说明: 首页列表Adapter
 */
public class MainContentAdapter extends MultiItemAdapter<MainContentBean, BaseViewHolder> {

    /**
     * One helper for the whole adapter: it is created on the first chart bind and then pointed at
     * whichever chart view is being bound.
     */
    private LineChartHelper chartHelper;

    public MainContentAdapter() {
        // The adapter starts with no data; rows are supplied later through the base class.
        super(null);
        // The numbers 1 to 7 are the same keys that convert switches on, so a new row kind needs
        // both an entry here and a case there.
        addItemType(1, R.layout.item_main_upmoney_layout);
        addItemType(2, R.layout.item_main_trend_chart_layout);
        addItemType(3, R.layout.item_main_type_send_layout);
        addItemType(4, R.layout.item_main_vip_account_layout);
        addItemType(5, R.layout.item_fun_empty_footer_layout);
        addItemType(6, R.layout.item_main_update_time);
        addItemType(7, R.layout.item_main_ruzhu);
    }

    @Override
    protected void onItemViewBound(BaseViewHolder holder, int viewType) {
        super.onItemViewBound(holder, viewType);
        // Each created row forwards clicks on its item_main_content view to the adapter's child
        // click listener.
        bindChildClickListener(holder, R.id.item_main_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainContentBean item, int position) {
        // A view type outside 1 to 7 matches no case and leaves the row unbound.
        switch (item.getViewType()) {
            case 1:
                convertUpMoney(helper, item.up_down_info);
                break;
            case 2:
                convertChartLine(helper, item.chart_data);
                break;
            case 3:
                convertTypeSend(helper, item.net_fee_give);
                break;
            case 4:
                convertVipAccount(helper, item.vip_survey);
                break;
            case 5:
                convertFooter(helper);
                break;
            case 6:
                convertUpdateTime(helper);
                break;
            case 7:
                convertRuZhu(helper, item.ruzhu);
                break;
        }

    }

    private void convertFooter(BaseViewHolder helper) {
        helper.setText(R.id.tv_empty, "暂无更多权限");
        ((TextView) helper.getView(R.id.tv_empty)).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_testing, 0, 0);
    }

    private void convertVipAccount(BaseViewHolder helper, BarManagerBean.VipSurveyBean data) {
        helper.setText(R.id.tv_all_account, data.vip_total);
        helper.setText(R.id.tv_today_account, data.today_total);
        helper.setText(R.id.tv_yester_account, data.yesterday_total);
        helper.setText(R.id.tv_month_account, data.month_total);
    }

    private void convertTypeSend(BaseViewHolder helper, BarManagerBean.NetFeeGiveBean.SendMoneyBean data) {
        helper.setText(R.id.tv_today_type_send, TextUtil.format(data.today_send_money));
        helper.setText(R.id.tv_yester_type_send, TextUtil.format(data.yesterday_send_money));
        helper.setText(R.id.tv_month_type_send, TextUtil.format(data.month_send_money));
    }

    /**
     * clearChart runs only when the helper is first created. The chart, the listener and the axis
     * formatter are set again on every bind and capture this bind's holder and data.
     */
    private void setupChart(BaseViewHolder holder, LineCircleChart lineChart, BarManagerBean.ChartDataBean data) {
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.clearChart();
        }
        chartHelper.setChart(lineChart);
        chartHelper.showMarker(getContext(), "HH时", data.today, null);

        chartHelper.setSelectListener(new LineChartHelper.OnEntrySelectedListener() {
            @Override
            public void onEntrySelected(Entry e) {
                // The entry's x value is truncated to an int and used as an index into data.today.
                showHourTotal(holder, (int) e.getX(), data);
            }
        });

        chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is used as an index into today. A negative or out-of-range value
                // gives an empty label: with 5 points, value 5 shows "" and value 2 shows the hour
                // of today[2]. h is in seconds, and the 1000L factor makes the milliseconds a
                // long.
                int size = CollectionUtils.size(data.today);
                return size > (int) value && value >= 0 ? DateUtils.getInstance().formatDate(data.today.get((int) value).h * 1000L, "HH") : "";
            }
        });
    }

    private void convertChartLine(BaseViewHolder helper, BarManagerBean.ChartDataBean data) {
        LineCircleChart chart = helper.getView(R.id.chart);

        setupChart(helper, chart, data);

        chartHelper.clearData();
        // The last index of today, or -1 when today is empty; showHourTotal and the highlight both
        // use it.
        int currentIndex = CollectionUtils.size(data.today) - 1;
        showHourTotal(helper, currentIndex, data);
        // Yesterday is loaded as the base set and today is added on top, each in its own colour
        // resource with no fill offset.
        chartHelper.setData(data.yesterday, "", getContext().getResources().getColor(R.color.c_3986FF), 0f);
        chartHelper.addDataSet(data.today, "", getContext().getResources().getColor(R.color.c_FF4443), 0f);
        // The highlighted point matches the total just shown, so the chart opens on the latest
        // hour.
        chartHelper.highlightIndex(currentIndex);
    }

    /**
     * 根据选中的折线点，显示截至该点的总收入
     */
    private void showHourTotal(BaseViewHolder helper, int idx, BarManagerBean.ChartDataBean data) {
        // These defaults remain when no entry reaches idx, for example when today is empty and idx
        // is -1; the text then reads total 0 at hour "0".
        float hourTotal = 0f;
        String hourText = "0";
        // Entries 0 through idx are summed; an idx at or past the size of data.today counts as
        // the last entry.
        idx = Math.min(idx, CollectionUtils.size(data.today) - 1);
        // The loop sums the y values of entries 0 through idx and takes the hour label from entry
        // idx. For y values 10, 20 and 30 with idx 1, the total is 30 and the hour comes from the
        // second entry.
        for (int i = 0; i < CollectionUtils.size(data.today); i++) {
            if (i <= idx) {
                hourTotal += data.today.get(i).y;
                if (i == idx) {
                    hourText = DateUtils.getInstance().formatDate(data.today.get(i).h * 1000L, "HH");
                    // "HH" always gives two digits, so a leading zero is dropped by keeping the
                    // second character: "09" becomes "9" and "00" becomes "0".
                    if (hourText.startsWith("0")) {
                        hourText = hourText.substring(1, 2);
                    }
                }
            }
        }
        helper.setText(R.id.tv_total_get, TextUtil.format(hourTotal));
        helper.setText(R.id.tv_desc, "今日截至" + hourText + "点总收入");
    }

    private void convertRuZhu(BaseViewHolder helper, BarManagerBean.RuZhuBean data) {
        helper.setText(R.id.tv_all_fang, data.fang_all);
        helper.setText(R.id.tv_zhu_fang, data.fang_zhu);
        helper.setText(R.id.tv_rate_fang, data.fang_percent);
        helper.setText(R.id.tv_all_chuang, data.chuang_all);
        helper.setText(R.id.tv_zhu_chuang, data.chuang_zhu);
        helper.setText(R.id.tv_rate_chuang, data.chuang_percent);
    }

    private void convertUpMoney(BaseViewHolder helper, BarManagerBean.UpDownInfoBean data) {
        helper.setText(R.id.tv_set_money, data.up_num);
        helper.setText(R.id.tv_surf_add, data.rate);
        helper.setText(R.id.tv_set_nums, data.client_num);
        helper.setText(R.id.tv_up_down_log, data.up_num_log);
        helper.setText(R.id.tv_update_time, data.up_time);
    }

    private void convertUpdateTime(BaseViewHolder helper) {
        // The time is read when the row is bound, so it changes only when this row is bound again.
        helper.setText(R.id.tv_update, "最近同步：" + DateUtils.getInstance().formatCurrentDate());
    }
}
