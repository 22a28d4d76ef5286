/*
 * Shows one site's online data as a ring chart and a three-column grid. The data comes in three
 * types and can be narrowed to an area. Clicking a type tab disables that tab and sends request 26
 * with the phone, site, area and type. onRequestSuccess rebuilds headerDataList from the
 * response's parallel title, value and color lists, sums the values, and hands the same list to
 * updateChart and to the grid adapter. The area picker is built from the latest response; choosing
 * an area stores areaId and reloads with the current type. stateDelegate is created in initArgs
 * and is used by initView, the request callbacks and loadData(), so those depend on initArgs
 * having run first.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.FeeGiveHeaderAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.FeeGiveBean;
import com.talvaro.boss8quan.same.bean.UpinfoBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalConfig;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers the one-argument constructor. A fragment recreated by the system
 * goes through the empty constructor, which leaves siteId null, and stateDelegate's isEmpty then
 * reports the page as empty.
 */
@SuppressLint("ValidFragment")
public class OnlineInfoFragment extends HttpFragment {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.csv_info)
    CircleStatisticalView csv_info;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * Sent as site_id on every request. Only the one-argument constructor sets it.
     */
    private String siteId;

    /**
     * Created in initArgs. It drives the refreshing indicator, the state views bound in initView
     * and the retry click set in loadData().
     */
    private RefreshViewDelegate stateDelegate;
    /**
     * Built on the first area click and reused afterwards. Its option list is set only when it is
     * built.
     */
    private OptionsPickerView pickerView;
    private FeeGiveHeaderAdapter adapter;

    public OnlineInfoFragment() {
    }

    public OnlineInfoFragment(String siteId) {
        this.siteId = siteId;
    }

    /**
     * The latest response to request 26. It is null until the first success, so showAreaPicker
     * does nothing before then.
     */
    UpinfoBean upInfo;
    /**
     * A single list instance that is cleared and refilled on each success. The chart and the
     * adapter both read this same list.
     */
    List<FeeGiveBean.HeaderDataBean> headerDataList = new ArrayList<>();
    /**
     * Null until an area is picked, and sent as area_id either way. While it is empty, a success
     * writes the first area's name into tv_choose_area.
     */
    private String areaId;
    /**
     * 0 is user data, 1 is cost data and 2 is sex. Kept so retry and area reloads repeat the last
     * chosen type.
     */
    private int dateType = 0;

    /**
     * Each item's progress is its share of totalTimes. For values 30 and 10 with a total of 40,
     * the shares are 0.75 and 0.25. A zero total gives every item a progress of 0 instead of
     * dividing by zero. An empty or null list shows tv_empty and passes an empty item list to the
     * chart.
     */
    private void updateChart(List<FeeGiveBean.HeaderDataBean> inList, float totalTimes) {
        tv_empty.setVisibility(CollectionUtils.isEmpty(inList) ? View.VISIBLE : View.GONE);

        ArrayList<CircleStatisticalConfig> items = new ArrayList<>();
        for (int i = 0; i < CollectionUtils.size(inList); i++) {
            CircleStatisticalConfig configT = new CircleStatisticalConfig();
            configT.setProgress(totalTimes == 0 ? 0 : inList.get(i).value / totalTimes);
            // Color.parseColor throws IllegalArgumentException if the server's color string is not
            // a format it accepts.
            configT.setMarkColor(Color.parseColor(inList.get(i).color));

            // The value is trimmed with TextUtil.trimZeros and given a unit suffix above the mark.
            // The item's title goes below the mark.
            configT.setTopMarkText(TextUtil.trimZeros(inList.get(i).value) + "人");
            configT.setBottomMarkText(inList.get(i).title);
            items.add(configT);
        }
        csv_info.setStatisticalItems(items);

    }

    /**
     * The area view opens the picker and returns without a reload. The three tabs map to types 0,
     * 1 and 2. Any other id returns without doing anything.
     */
    @OnClick({R.id.tv_choose_area, R.id.tv_user, R.id.tv_cost, R.id.tv_sex})
    public void onClick(View view) {
        int dateType;
        switch (view.getId()) {
            case R.id.tv_choose_area:
                showAreaPicker();
                return;
            case R.id.tv_user:
                //用户数据
                dateType = 0;
                break;
            case R.id.tv_cost:
                //费用数据
                dateType = 1;
                break;
            case R.id.tv_sex:
                //性别
                dateType = 2;
                break;
            default:
                return;
        }

        selectDateType(dateType);

    }

    /**
     * All three tabs are re-enabled first, then the chosen one is disabled so it marks the current
     * type. A value outside 0 to 2 leaves every tab enabled but still loads that type.
     */
    private void selectDateType(int dateType) {
        tv_user.setEnabled(true);
        tv_cost.setEnabled(true);
        tv_sex.setEnabled(true);
        switch (dateType) {
            case 0:
                //用户数据
                tv_user.setEnabled(false);
                break;
            case 1:
                //费用数据
                tv_cost.setEnabled(false);
                break;
            case 2:
                //性别
                tv_sex.setEnabled(false);
                break;
        }

        loadData(dateType);
    }

    /**
     * The type is stored before the request so retry and area selection reuse it. Id 26 is the id
     * onRequestSuccess checks for.
     */
    private void loadData(int dateType) {
        this.dateType = dateType;
        Map<String, String> paramsT = new HashMap<>();
        paramsT.put("phone", UserDelegate.Companion.getInstance().getPhone());
        paramsT.put("site_id", siteId);
        // The type is fixed at "0" here, while OnlineNumFragment sends "2" under the same request
        // id 26.
        paramsT.put("type", "0");
        // areaId may still be null here. HashMap accepts a null value.
        paramsT.put("area_id", areaId);
        paramsT.put("date_type", String.valueOf(dateType));

        request(26, paramsT, ListMethod.FIRST, true);
    }

    /**
     * Turns the refreshing indicator off as each request starts.
     */
    @Override
    public void onRequestStart(int id, ListMethod method, boolean success, String msg) {
        super.onRequestStart(id, method, success, msg);
        stateDelegate.setRefreshing(false);
    }

    /**
     * Sets up the chart and binds the state views to show_vg and line1. The list becomes a
     * three-column grid with a 10dp divider, and nested scrolling is turned off so the grid does
     * not scroll on its own inside its parent.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        initChart();
        stateDelegate.bindViewsFromView(view, getHostActivity(), 0, R.id.show_vg, R.id.line1);

        adapter = new FeeGiveHeaderAdapter();
        recycler_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler_list.setAdapter(adapter);
        int space = DensityUtil.dp2px(10.0F);
        GridDividerDecoration lineDivider = new GridDividerDecoration(space, getResources().getColor(R.color.withdraw_menu_text));
        recycler_list.addItemDecoration(lineDivider);
        recycler_list.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the ring to a 63dp radius, a 15dp stroke and 3.5dp dots on a grey background. The
     * loading view is shown while the chart animates and is hidden when the animation ends or is
     * cancelled.
     */
    private void initChart() {
        csv_info.setUseAnimation(true);
        csv_info.setCircleRadius(DensityUtil.dp2px(63.0F));
        csv_info.setCircleStrokeWidth(DensityUtil.dp2px(15.0F));
        csv_info.setDotRadius(DensityUtil.dp2px(3.5F));
        csv_info.setCircleBackgroundColor(Color.parseColor("#CFD0D9"));
        csv_info.setOnAnimationListeners(new CircleStatisticalView.AnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                showLoading("");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideLoading();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hideLoading();
            }
        });
    }

    /**
     * Only id 26 is handled. The title list sets the loop count and the same index is read from
     * values and colors. For example, titles [A, B] with values [3, 5] give a totalTimes of 8 and
     * two header items.
     */
    @Override
    public void onRequestSuccess(BaseBean bean, int id, ListMethod method) {
        if (id == 26) {
            stateDelegate.updateState();
            upInfo = BaseBean.getData(bean, UpinfoBean.class);
            float totalTimes = 0;
            headerDataList.clear();
            for (int i = 0; i < CollectionUtils.size(upInfo.getTitle()); i++) {
                totalTimes += (float) (upInfo.getValue().get(i));
                headerDataList.add(new FeeGiveBean.HeaderDataBean(upInfo.getTitle().get(i), upInfo.getValue().get(i), upInfo.getColors().get(i)));
            }
            // Only when no area has been picked yet does the label show the first area in the
            // response.
            if (TextUtils.isEmpty(areaId) && CollectionUtils.size(upInfo.getArea_data()) > 0) {
                tv_choose_area.setText(upInfo.getArea_data().get(0).getPickerViewText());
            }
            updateChart(headerDataList, totalTimes);
            adapter.setData(headerDataList);

            // Shows the online user count with a unit suffix, and today's date as yyyy-MM-dd.
            tv_num.setText(upInfo.getOnline_user() + "人");
            tv_date.setText("当前日期：" + DateUtils.getInstance().formatNow("yyyy-MM-dd"));
        }
    }

    /**
     * Passes the failed bean to stateDelegate so it can choose which state view to show.
     */
    @Override
    public void onRequestError(boolean isSuccess, BaseBean bean, int id, ListMethod method) {
        super.onRequestError(isSuccess, bean, id, method);
        stateDelegate.showData(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_info;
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
     * Makes the first load, using the current dateType, which starts at 0.
     */
    @Override
    protected void initListener() {
        super.initListener();
        loadData(dateType);
    }

    /**
     * Tapping the state page view reloads with whatever dateType was last requested.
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
    }

    public void onTabShown() {

    }

    /**
     * Returns early until a response has arrived, because the options come from upInfo.
     */
    private void showAreaPicker() {
        if (upInfo == null) {
            return;
        }
        if (pickerView == null) {
            OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first wheel is used; options1 indexes area_data.
                    areaId = upInfo.getArea_data().get(options1).id;// 地区id
                    tv_choose_area.setText(upInfo.getArea_data().get(options1).area_name);//选中区域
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
            // Wheel items are taken from the area list of the response current when the picker was
            // built.
            pickerView.setPicker(upInfo.getArea_data());
        }

        pickerView.show();
    }

}
