/*
 * Shows a pie-style breakdown of check-in counts for one site, either by channel or by type, in
 * rooms or in beds. A tab click or unit click sets `type` or `unitType` and calls `requestData`,
 * which picks request code 118 or 119 from `unitType`. `onResult` turns the reply into
 * `channelItems`, then feeds the same list to the chart and the grid adapter. Loading and error
 * states go through `stateDelegate`, which must exist before `initView` and `bindListeners` run.
 * On first show, `initData` clicks the channel tab, so the first request goes out with `type` 1.
 */
package com.talvaro.boss8quan.same.view.fragment;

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
import com.ky.tool.mylibrary.tool.DateUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.utils.DimenUtil;
import com.talvaro.boss8quan.same.adapter.ChannelAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.FeeGiveBean;
import com.talvaro.boss8quan.same.bean.hotel.ChannelDTO;
import com.talvaro.boss8quan.same.bean.hotel.ZhuFangOrderBean;
import com.talvaro.boss8quan.same.delegate.PageStateDelegate;
import com.talvaro.boss8quan.same.util.NumberUtil;
import com.talvaro.boss8quan.same.view.fragment.base.BaseFragment;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.StatisticalItem;
import com.talvaro.boss8quan.same.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CheckInInfoFragment extends BaseFragment {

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
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.flag1)
    View flag1;
    @BindView(R.id.flag2)
    View flag2;
    /**
     * Last parsed reply, replaced on each accepted 118/119 result.
     */
    ZhuFangOrderBean orderBean;
    private ChannelAdapter channelAdapter;
    private PageStateDelegate stateDelegate;
    /**
     * Shared by the chart and the adapter: it is cleared and refilled in place on each result, and
     * the adapter is handed this same list.
     */
    List<FeeGiveBean.HeaderDataBean> channelItems = new ArrayList<>();
    /**
     * Sent as "site_id" with every request; an empty or null value makes the delegate report the
     * empty state.
     */
    private String siteId;
    /**
     * Starts at 0, but `initData` sets it to 1 through the channel tab before any request is sent.
     */
    private int type = 0;// 1渠道 2类型
    /**
     * Selects the request code (0 gives 118, otherwise 119) and the unit suffix shown after
     * counts.
     */
    private int unitType = 0;// 0房间 1床位

    public CheckInInfoFragment(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Each slice's percent is value / totalCount; counts 3 and 1 give a total of 4, so the slices
     * are 0.75 and 0.25. `totalCount` is zero only when the list is empty, because `onResult` adds
     * only positive counts, so the loop never divides by zero. Each color string must be one
     * `Color.parseColor` accepts.
     */
    private void updateChart(List<FeeGiveBean.HeaderDataBean> channelItems, float totalCount) {
        tv_empty.setVisibility(CollectionUtils.isEmpty(channelItems) ? View.VISIBLE : View.GONE);
        ArrayList<StatisticalItem> statisticalItems = new ArrayList<>();
        for (int i = 0; i < CollectionUtils.size(channelItems); i++) {
            StatisticalItem statisticalItem = new StatisticalItem();
            statisticalItem.setPercent(channelItems.get(i).value / totalCount);
            statisticalItem.setColor(Color.parseColor(channelItems.get(i).color));
            statisticalItem.setValueText(NumberUtil.formatNumber(channelItems.get(i).value) + (unitType == 0 ? "间" : "张"));
            statisticalItem.setTitle(channelItems.get(i).title);
            statisticalItems.add(statisticalItem);
        }
        csv_info.setStatisticalItems(statisticalItems);
    }

    /**
     * The disabled view marks the current unit. Values other than 0 and 1 leave both views
     * unchanged but still store the value and re-request.
     */
    private void switchUnit(int unitType) {
        this.unitType = unitType;
        switch (unitType) {
            case 0:
                tv_left.setEnabled(false);
                tv_right.setEnabled(true);
                break;
            case 1:
                tv_left.setEnabled(true);
                tv_right.setEnabled(false);
                break;
        }
        requestData();
    }

    private void requestData() {
        Map<String, String> param = new HashMap<>();
        param.put("site_id", siteId);
        param.put("type", String.valueOf(type));
        // The `true` flag asks for the loading dialog; `onRequestStart` also switches the page to
        // its loading view.
        sendRequest(unitType == 0 ? 118 : 119, param, ListMethod.FIRST, true);
    }

    private void initChart() {
        csv_info.setUseAnimation(true);
        csv_info.setCircleRadius(DimenUtil.dp2px(63.0F));//圆弧半径
        csv_info.setCircleStrokeWidth(DimenUtil.dp2px(15.0F));//圆弧宽度
        csv_info.setDotRadius(DimenUtil.dp2px(3.5f));//圆点半径
        csv_info.setCircleBackgroundColor(Color.parseColor("#CFD0D9"));//圆环背景色
        // Shows the loading dialog while the chart animates and hides it on end or cancel, so
        // input is blocked until the slices finish drawing.
        csv_info.setOnAnimationListeners(new CircleStatisticalView.AnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CheckInInfoFragment.this.showLoading("");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                CheckInInfoFragment.this.hideLoading();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                CheckInInfoFragment.this.hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_info;
    }

    @Override
    public void onRequestStart(int what, ListMethod listMethod, boolean isShowDialog, String url) {
        super.onRequestStart(what, listMethod, isShowDialog, url);
        // Assumes `stateDelegate` already exists, which `initDelegate` provides.
        stateDelegate.showLoadingView();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initChart();
        // Uses `stateDelegate`, so `initDelegate` must have run first or this call throws a
        // NullPointerException.
        stateDelegate.bindView(view, getStateHost(), 0, R.id.show_vg, R.id.line1);
        channelAdapter = new ChannelAdapter();
        // Three channel legend cells per row, separated by 10dp white spacing.
        recycler_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler_list.setAdapter(channelAdapter);
        int space = (int) DimenUtil.dp2px(10.0F);
        SpaceItemDecoration decoration = new SpaceItemDecoration(space, getResources().getColor(R.color.white));
        recycler_list.addItemDecoration(decoration);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        recycler_list.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResult(BaseBean bean, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 118:
            case 119:
                // A reply for the tab that is no longer selected is ignored.
                if ((requestCode == 118) != (unitType == 0)) {
                    return;
                }
                stateDelegate.showContentView();
                orderBean = BaseBean.getData(bean, ZhuFangOrderBean.class);
                float totalCount = 0;
                // Channels with a zero or negative count are dropped, so they show neither a slice
                // nor a legend cell, and they do not add to the total.
                channelItems.clear();
                for (int i = 0; i < CollectionUtils.size(orderBean.getChannel()); i++) {
                    ChannelDTO channelDTO = orderBean.getChannel().get(i);
                    if (channelDTO.getCount() > 0) {
                        totalCount += channelDTO.getCount();
                        channelItems.add(new FeeGiveBean.HeaderDataBean(channelDTO.getPlatfrom_name(), channelDTO.getCount(), channelDTO.getBgcolor()));
                    }
                }
                updateChart(channelItems, totalCount);
                channelAdapter.setData(channelItems);
                // The total comes from the reply's own count rather than the sum of the kept
                // channels, so the two can differ.
                tv_num.setText(orderBean.getCount() + (unitType == 0 ? "间" : "张"));
                tv_date.setText("当前日期：" + DateUtil.getInstance().format("yyyy-MM-dd"));
                break;
        }
    }

    @Override
    public void onLoadFinished(boolean isShowDialog, BaseBean result, int what, ListMethod listMethod) {
        super.onLoadFinished(isShowDialog, result, what, listMethod);
        // The delegate decides from the result whether to show content, empty or error; on success
        // `onResult` has already shown content.
        stateDelegate.handleResult(result);
    }


    @Override
    protected void initData() {
        super.initData();
        tv_left.setText("房间");
        tv_right.setText("床位");
        // Clicking here sets `type` to 1, styles the tab and sends the first request.
        tv_channel.performClick();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // A retry re-sends with whatever `type` and `unitType` are current.
        stateDelegate.getStatusLayout().getRetryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckInInfoFragment.this.requestData();
            }
        });
    }

    @Override
    protected void initDelegate() {
        super.initDelegate();
        stateDelegate = new PageStateDelegate() {
            @Override
            public boolean isEmptyState() {
                // `TextUtils.isEmpty` is true for both null and "", so a fragment built without a
                // site id shows the empty state.
                return TextUtils.isEmpty(CheckInInfoFragment.this.siteId);
            }
        };
    }

    public void onLazyLoad() {

    }

    /**
     * The tab and unit clicks each lead to exactly one request. `tv_choose_area` reaches `default`
     * and sends nothing.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_choose_area, R.id.tv_channel, R.id.tv_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                switchUnit(0);
                // This returns rather than breaks because `switchUnit` has already requested;
                // falling through would send the request twice.
                return;
            case R.id.tv_right:
                switchUnit(1);
                return;
            case R.id.tv_channel:
                type = 1;
                tv_channel.setTypeface(Typeface.create("System", Typeface.BOLD));
                tv_channel.setTextColor(getResources().getColor(R.color.black_0F1930));
                tv_type.setTypeface(Typeface.create("System", Typeface.NORMAL));
                tv_type.setTextColor(getResources().getColor(R.color.gray_55617E));
                flag1.setVisibility(View.VISIBLE);
                flag2.setVisibility(View.GONE);
                // The date label is refreshed when the tab changes and again when the reply
                // arrives.
                tv_date.setText("当前日期：" + DateUtil.getInstance().format("yyyy-MM-dd"));
                break;
            case R.id.tv_type:
                type = 2;
                tv_channel.setTypeface(Typeface.create("System", Typeface.NORMAL));
                tv_channel.setTextColor(getResources().getColor(R.color.gray_55617E));
                tv_type.setTypeface(Typeface.create("System", Typeface.BOLD));
                tv_type.setTextColor(getResources().getColor(R.color.black_0F1930));
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.VISIBLE);
                tv_date.setText("当前日期：" + DateUtil.getInstance().format("yyyy-MM-dd"));
                break;
            default:
                return;
        }
        // Only the two tab cases reach this call.
        requestData();
    }
}
