/*
 * Shows how many rooms or beds are checked in, split by channel, as an animated ring chart with a
 * two-column legend grid below it. Two choices drive each request. selectedTab picks rooms
 * (request code 118) or beds (119), and dataType picks the channel (1) or type (2) breakdown;
 * requestCheckIns sends both. onRequestSuccess drops replies for the tab that is not selected,
 * turns positive channel counts into chartItems, and feeds that list to both the ring and the grid
 * adapter. A RefreshViewDelegate built in initArgs receives refresh, success and error updates,
 * and its page view resends the request when tapped.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.FeeGiveHeaderAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.FeeGiveBean;
import com.talvaro.boss8quan.same.bean.hotel.ChannelDTO;
import com.talvaro.boss8quan.same.bean.hotel.ZhuFangOrderBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalConfig;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CheckInInfoFragment extends HttpFragment {

    /**
     * Legend grid adapter. It receives the same chartItems list the ring is built from, laid out
     * in the two columns set up in initView.
     */
    private FeeGiveHeaderAdapter adapter;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.csv_info)
    CircleStatisticalView csv_info;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.flag)
    TextView flag;
    @BindView(R.id.flag1)
    View flag1;
    @BindView(R.id.flag2)
    View flag2;

    /**
     * Read once when the fragment is constructed. It is sent as site_id with every request, and an
     * empty value makes the delegate's isEmpty return true.
     */
    private String siteId = AppContext.getInstance().getSiteId();

    private RefreshViewDelegate delegate;
    /**
     * Last parsed reply. Its own count field fills tv_num and tv_info.
     */
    ZhuFangOrderBean orderData;
    /**
     * Reused across replies: onRequestSuccess clears and refills it before handing it to the chart
     * and the adapter.
     */
    List<FeeGiveBean.HeaderDataBean> chartItems = new ArrayList<>();

    /**
     * Becomes 1 after a tap on tv_channel and 2 after a tap on tv_type, and is sent as the type
     * parameter.
     */
    private int dataType = 1;
    /**
     * 0 for the left (room) tab and 1 for the right (bed) tab. It picks the request code and the
     * unit suffix, and decides which reply is kept. Only setTab changes it, so the first load runs
     * on its default 0.
     */
    private int selectedTab = 0;

    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean success, String message) {
        super.onRequestStart(requestCode, listMethod, success, message);
        // Clears the delegate's refreshing state as each request begins.
        delegate.setRefreshing(false);
    }

    @Override
    protected void initView(View view) {
        // This method dereferences delegate, so initArgs must already have run. The ring is
        // configured before the grid and its decoration are set up.
        super.initView(view);
        setupChart();
        delegate.bindViewsFromView(view, getContext(), 0, R.id.show_vg, R.id.line1);

        adapter = new FeeGiveHeaderAdapter();
        recycler_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler_list.setAdapter(adapter);
        // The 10dp gap is converted to pixels for the divider between grid cells.
        int spacePx = DensityUtil.dpToPx(10.0F);
        GridDividerDecoration divider = new GridDividerDecoration(spacePx,
                getResources().getColor(R.color.withdraw_menu_text));
        recycler_list.addItemDecoration(divider);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        recycler_list.setNestedScrollingEnabled(false);
    }

    /**
     * Each slice's progress is its value divided by total, so the caller must pass the sum of the
     * values. For counts 3 and 5 with total 8, the slices get 0.375 and 0.625. An empty list shows
     * tv_empty, hides both info texts and hands the ring an empty config list.
     */
    private void updateChart(List<FeeGiveBean.HeaderDataBean> data, float total) {
        if (CollectionUtils.isEmpty(data)) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_info_title.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            tv_info_title.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.VISIBLE);
        }
        ArrayList<CircleStatisticalConfig> circleStatisticalConfigs = new ArrayList<>();
        for (int i = 0; i < CollectionUtils.size(data); i++) {
            CircleStatisticalConfig config = new CircleStatisticalConfig();
            config.setProgress(data.get(i).value / total);
            // Each color string must be in a form Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            config.setMarkColor(Color.parseColor(data.get(i).color));
            // rooms are counted in "间", beds in "张"
            config.setTopMarkText(TextUtil.trimZeros(data.get(i).value) + ((selectedTab == 0) ? "间" : "张"));
            config.setBottomMarkText(data.get(i).title);
            circleStatisticalConfigs.add(config);
        }
        csv_info.setStatisticalItems(circleStatisticalConfigs);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int what, ListMethod listMethod) {
        // Only codes 118 and 119 are handled; any other code leaves the screen unchanged.
        switch (what) {
            case 118:
            case 119: {
                // A reply for the tab that is no longer selected is ignored.
                if ((what == 118) != (selectedTab == 0)) {
                    break;
                }
                delegate.updateState();
                orderData = BaseBean.getData(bean, ZhuFangOrderBean.class);
                float total = 0;
                chartItems.clear();
                // Channels with a count of zero or less are left out of both total and chartItems,
                // so total is positive whenever chartItems is non-empty. For example, counts 3, 0,
                // 5 give total 8 and two items.
                for (int i = 0; i < CollectionUtils.size(orderData.getChannel()); i++) {
                    ChannelDTO item = orderData.getChannel().get(i);
                    if (item.getCount() > 0) {
                        total += item.getCount();
                        // The platform name becomes the slice title, the count becomes the slice
                        // value, and the background color becomes the slice color. The second
                        // argument is the count with the current tab's unit.
                        chartItems.add(new FeeGiveBean.HeaderDataBean(
                                item.getPlatfrom_name(),
                                item.getCount() + (selectedTab == 0 ? "间" : "张"),
                                item.getCount(),
                                item.getBgcolor()));
                    }
                }
                // Ring and grid get the same list, so both show the same channels in the same
                // order.
                updateChart(chartItems, total);
                adapter.setData(chartItems);

                // These texts use the reply's own count field, not the total summed above.
                tv_num.setText(orderData.getCount() + (selectedTab == 0 ? "间" : "张"));
                tv_info.setText(orderData.getCount() + (selectedTab == 0 ? "间" : "张"));
                tv_date.setText("当前日期：" + DateUtils.getInstance().formatNow("yyyy-MM-dd"));
                break;
            }
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean baseBean, int what, ListMethod listMethod) {
        super.onRequestError(success, baseBean, what, listMethod);
        // Hands the failed reply to the delegate to display.
        delegate.showData(baseBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_check_in_info;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // The page counts as empty when no site id is set.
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
        // Simulates a tap on tv_channel, so the first load goes through onClick: dataType becomes
        // 1, the channel styling is applied and the first request is sent.
        tv_channel.performClick();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the delegate's page view resends the request with the current tab and dataType.
        delegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCheckIns();
            }
        });
    }

    private void setTab(int index) {
        // selectedTab is set before requesting, because requestCheckIns reads it to pick the code
        // and onRequestSuccess compares each reply against it. The disabled button marks the
        // current tab and stops taking clicks.
        selectedTab = index;
        switch (index) {
            case 0:
                tv_left.setEnabled(false);
                tv_right.setEnabled(true);
                break;
            case 1:
                tv_left.setEnabled(true);
                tv_right.setEnabled(false);
                break;
        }
        requestCheckIns();
    }

    private void requestCheckIns() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("type", String.valueOf(dataType));
        // Example: the bed tab with the type breakdown sends code 119 with type 2.
        request(selectedTab == 0 ? 118 : 119, map, ListMethod.FIRST, true);
    }

    private void setupChart() {
        csv_info.setUseAnimation(true);
        csv_info.setOnlyCircle(true);
        // Radius, stroke and dot sizes are given in dp and converted to pixels.
        csv_info.setCircleRadius(DensityUtil.dpToPx(66.0F));
        csv_info.setCircleStrokeWidth(DensityUtil.dpToPx(20.0F));
        csv_info.setDotRadius(DensityUtil.dpToPx(3.5F));
        csv_info.setCircleBackgroundColor(Color.parseColor("#CFD0D9"));
        // The loading indicator follows the ring animation. It appears when the animation starts
        // and hides when it ends or is cancelled, so loading stays visible until drawing finishes.
        csv_info.setOnAnimationListeners(new CircleStatisticalView.AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideLoading();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hideLoading();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                showLoading("");
            }
        });
    }

    public void onTabShown() {
    }

    @OnClick({R.id.tv_choose_area, R.id.tv_left, R.id.tv_right, R.id.tv_channel, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                setTab(0);
                break;
            case R.id.tv_right:
                setTab(1);
                break;
            case R.id.tv_choose_area:
                break;
            // Channel and type are exclusive choices. The chosen label turns bold in the selected
            // color and its indicator (flag1 or flag2) shows, while the other label is reset; data
            // then reloads for the current tab.
            case R.id.tv_channel:
                dataType = 1;
                tv_channel.setTypeface(Typeface.create("System", Typeface.BOLD));
                tv_channel.setTextColor(getResources().getColor(R.color.tab_text_selected));
                tv_type.setTypeface(Typeface.create("System", Typeface.NORMAL));
                tv_type.setTextColor(getResources().getColor(R.color.tab_text_normal));
                flag1.setVisibility(View.VISIBLE);
                flag2.setVisibility(View.GONE);
                tv_date.setText("当前日期：" + DateUtils.getInstance().formatNow("yyyy-MM-dd"));
                requestCheckIns();
                break;
            case R.id.tv_type:
                dataType = 2;
                tv_channel.setTypeface(Typeface.create("System", Typeface.NORMAL));
                tv_channel.setTextColor(getResources().getColor(R.color.tab_text_normal));
                tv_type.setTypeface(Typeface.create("System", Typeface.BOLD));
                tv_type.setTextColor(getResources().getColor(R.color.tab_text_selected));
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.VISIBLE);
                tv_date.setText("当前日期：" + DateUtils.getInstance().formatNow("yyyy-MM-dd"));
                requestCheckIns();
                break;
        }
    }
}
