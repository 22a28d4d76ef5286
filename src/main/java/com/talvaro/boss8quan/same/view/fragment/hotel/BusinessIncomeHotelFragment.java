/*
 * Loads one request, 120, for the site and month set in initView, and draws its reply into text
 * fields, a two-line chart and a refreshable day list. Every load, first or refresh, goes through
 * onRequestStart, then onRequestSuccess or onRequestError, then onRequestFinish, which keep the
 * list delegate's loading, data and refreshing views in step. Tapping a day passes that day's date
 * to the details screen.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.DayIncomeAdapter;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.BusinessIncomeBean;
import com.talvaro.boss8quan.same.bean.hotel.ChatDTO;
import com.talvaro.boss8quan.same.bean.hotel.IncomeDTO;
import com.talvaro.boss8quan.same.bean.hotel.MonthDTO;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.util.LineChartHelper;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.hotel.BusinessIncomeHotelDetailsActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营业收入: the month's income (request 120) with its totals, daily averages against last month, a
 * two-month line chart and the daily list; a day opens BusinessIncomeHotelDetailsActivity.
 */
public class BusinessIncomeHotelFragment extends HttpFragment {
    private RefreshPageDelegate listDelegate;
    private DayIncomeAdapter incomeAdapter;
    /**
     * Created on the first successful reply and then reused.
     */
    private LineChartHelper chartHelper;
    private TextView tvDate, tvAll, tvFang, tvMember, tvAvg, tvAvgBefore;
    private ImageView ivFlag;
    private LineCircleChart lineChart;
    String siteId;
    /**
     * A yyyy-MM string used both as the request date and, reformatted, as the shown title.
     */
    private String month;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_income_hotel;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        siteId = AppContext.getInstance().getSiteId();
        month = DateUtils.getInstance().formatNow("yyyy-MM");
        tvDate = ViewUtil.findView(view, R.id.tv_date);
        tvAll = ViewUtil.findView(view, R.id.tv_all_income);
        tvFang = ViewUtil.findView(view, R.id.tv_home_income);
        tvMember = ViewUtil.findView(view, R.id.tv_vip_income);
        tvAvg = ViewUtil.findView(view, R.id.tv_income);
        tvAvgBefore = ViewUtil.findView(view, R.id.tv_income_before);
        ivFlag = ViewUtil.findView(view, R.id.iv_income_flag);
        lineChart = ViewUtil.findView(view, R.id.lc_income);
        // The pattern yyyy-MM becomes yyyy年MM月: the dash turns into 年 and 月 is appended.
        tvDate.setText(month.replace("-", "年") + "月");
        incomeAdapter = new DayIncomeAdapter();
        // Emptiness is judged by the adapter's current data.
        listDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(incomeAdapter.getData());
            }
        };
        listDelegate.initViewFromView(view);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(incomeAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Refresh reloads the same site and month with REFURBISH.
        listDelegate.setOnRefreshListener(() -> loadIncome(ListMethod.REFURBISH));
        incomeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder holder, View view, int position) {
                // Sends the tapped day's date; position indexes the adapter's data, which is the
                // reversed day list.
                startIntentSafely(new Intent(getHostActivity(), BusinessIncomeHotelDetailsActivity.class)
                        .putExtra("date", incomeAdapter.getItem(position).getDate()));
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadIncome(ListMethod.FIRST);
    }

    private void loadIncome(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("date", month);
        // The fourth argument is true only for the FIRST load, so a pull-to-refresh passes false.
        request(120, params, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int type, ListMethod listMethod, boolean success, String message) {
        super.onRequestStart(type, listMethod, success, message);
        if (type == 120) {
            // Every request 120, refresh included, calls showLoadingMore before the reply.
            listDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int type, ListMethod listMethod) {
        if (type != 120) return;
        BusinessIncomeBean data = BaseBean.getData(bean, BusinessIncomeBean.class);
        // data and its income are used without a null check, so the reply must carry both.
        IncomeDTO income = data.getIncome();
        tvAll.setText(income.getTotal_income());
        tvFang.setText(income.getFang_income());
        tvMember.setText(income.getMember_income());
        tvAvg.setText(income.getCurr_month_avg());
        tvAvgBefore.setText(income.getPre_month_avg());
        // Both averages must parse as floats. With a current value of "120.5" and a previous value
        // of "100", diff is 20.5, so the flag shows the increase icon; a negative diff shows the
        // decrease icon, and zero hides the flag.
        float diff = Float.parseFloat(income.getCurr_month_avg()) - Float.parseFloat(income.getPre_month_avg());
        ivFlag.setVisibility(diff == 0 ? View.INVISIBLE : View.VISIBLE);
        // At zero the decrease icon is still set, but the flag is invisible.
        ivFlag.setImageResource(diff > 0 ? R.drawable.icon_increase_big : R.drawable.icon_decrease_big);
        ChatDTO chat = data.getChat();
        if (chartHelper == null) {
            chartHelper = new LineChartHelper();
            chartHelper.setChart(lineChart);
        }
        // Clearing first keeps a refresh from stacking new lines on the old ones.
        chartHelper.clearData();
        // The previous month goes in first as the base data set and the current month is added
        // second, each in its own colour.
        chartHelper.setData(points(chat.getPre_Month()), "", getResources().getColor(R.color.tab_color_un_select), 0f);
        chartHelper.addDataSet(points(chat.getCurr_month()), "", getResources().getColor(R.color.business_title_color), 0f);
        // Reverses the bean's own list in place, so three days d1, d2, d3 arrive in the adapter as
        // d3, d2, d1.
        Collections.reverse(chat.getDay_list());
        listDelegate.setData(incomeAdapter, chat.getDay_list());
    }

    private List<BarManagerBean.ChartDataBean.ListBean> points(List<MonthDTO> month) {
        List<BarManagerBean.ChartDataBean.ListBean> list = new ArrayList<>();
        // CollectionUtils.size bounds the loop, and each MonthDTO's date and v become one point,
        // in order.
        for (int i = 0; i < CollectionUtils.size(month); i++) {
            list.add(new BarManagerBean.ChartDataBean.ListBean(month.get(i).getDate(), month.get(i).getV()));
        }
        return list;
    }

    @Override
    public void onRequestFinish(boolean success, int type, ListMethod listMethod) {
        super.onRequestFinish(success, type, listMethod);
        if (type == 120) {
            // Ends the pull-to-refresh indicator whether the request succeeded or failed.
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int type, ListMethod listMethod) {
        super.onRequestError(success, bean, type, listMethod);
        if (type == 120) {
            // Hands the error reply to the delegate to show.
            listDelegate.showData(bean);
        }
    }
}
