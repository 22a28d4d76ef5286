/*
 * Shows a check-in percentage for one site as a current figure plus a dated line chart, with two
 * tabs that each fetch their own series. switchTab resets the chart, marks the chosen tab by
 * disabling its button and calls loadData, which records currentTab and sends a request keyed by
 * tab. onDataLoaded drops replies whose code does not match currentTab, then refills the shared
 * chartData list and highlights the last point. The chart helper, chartData and stateDelegate are
 * shared by all these callbacks, and stateDelegate drives the loading, retry and result states
 * around each request.
 */
package com.talvaro.boss8quan.same.view.fragment;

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
import com.ky.tool.mylibrary.tool.TimeUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.ListDTOXXX;
import com.talvaro.boss8quan.same.bean.hotel.ZhuFangPercentBean;
import com.talvaro.boss8quan.same.delegate.PageStateDelegate;
import com.talvaro.boss8quan.same.util.ChartHelper;
import com.talvaro.boss8quan.same.util.NumberUtil;
import com.talvaro.boss8quan.same.view.fragment.base.BaseFragment;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;
import com.talvaro.boss8quan.same.widget.LineChat.formatter.ValueTextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * siteId arrives only through the one-argument constructor, so the class has no no-argument
 * constructor and lint's ValidFragment check is suppressed.
 */
@SuppressLint({"ValidFragment"})
public class CheckInRateFragment extends BaseFragment {
    @BindView(R.id.lc_onling_rate)
    LineCircleChart mLineChart;
    @BindView(R.id.tv_choose_area)
    TextView tv_choose_area;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private ZhuFangPercentBean percentBean;

    private String siteId;

    // Null until the first setupChart call creates it; reused on every later call.
    private ChartHelper chartHelper;

    // Either 0 or 1. It is set before each request so onDataLoaded can discard replies for the
    // other tab, and the retry button reloads it.
    private int currentTab = 0;

    // X index of the entry the user last picked. It stays -1 until a pick happens, and
    // highlightSelected passes it on unchanged.
    private int selectedIndex = -1;

    // Chart points, rebuilt in onDataLoaded. The x-axis formatter reads this same list by index,
    // so it is cleared and refilled in place rather than replaced.
    List<BarManagerBean.ChartDataBean.ListBean> chartData = new ArrayList();

    private PageStateDelegate stateDelegate;

    private void loadData(int tab) {
        this.currentTab = tab;
        Map<String, String> map = new HashMap<>();
        map.put("site_id", this.siteId);
        // Tab 0 sends code 151 and tab 1 sends code 152, each with only site_id as a parameter.
        // The same codes select the branch in onDataLoaded.
        sendRequest(tab == 0 ? 151 : 152, map, ListMethod.FIRST, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_rate;
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean showDialog, String msg) {
        super.onRequestStart(requestCode, listMethod, showDialog, msg);
        // Every request start, retries included, shows the loading state. onDataLoaded hides it
        // again for a matching reply.
        this.stateDelegate.showLoading();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setupChart();
        this.stateDelegate.bindView(view, getHostActivity(), 0, R.id.show_vg, R.id.line1);
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 151:
            case 152:
                // A reply for the tab that is no longer selected is ignored.
                if ((requestCode == 151) != (this.currentTab == 0)) {
                    return;
                }
                this.stateDelegate.hideLoading();
                this.percentBean = BaseBean.getData(baseBean, ZhuFangPercentBean.class);
                this.tv_num.setText(this.percentBean.getCurr_percent() + "%");
                // Both the helper's data and the list are emptied before rebuilding, so points
                // from an earlier reply are not kept.
                this.chartHelper.clearData();
                this.chartData.clear();
                // Each item's date and percent become one point, in list order.
                for (int i = 0; i < CollectionUtils.size(this.percentBean.getList()); i++) {
                    this.chartData.add(new BarManagerBean.ChartDataBean.ListBean(((ListDTOXXX) this.percentBean.getList().get(i)).getDate(), ((ListDTOXXX) this.percentBean.getList().get(i)).getPercent()));
                }
                this.chartHelper.addDataSet(this.chartData, "", getResources().getColor(R.color.blue_3597FC), 0.0f);
                // Highlights the newest point: with 7 points this is index 6, and an empty list
                // passes -1.
                this.chartHelper.highlight(CollectionUtils.size(this.chartData) - 1);
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestFinished(boolean success, BaseBean baseBean, int requestCode, ListMethod listMethod) {
        super.onRequestFinished(success, baseBean, requestCode, listMethod);
        this.stateDelegate.handleResult(baseBean);
    }

    @Override
    protected void initData() {
        super.initData();
        // tv_left selects tab 0 and tv_right selects tab 1.
        this.tv_left.setText("房间");
        this.tv_right.setText("床位");
        // The first load shows tab 0.
        switchTab(0);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        this.stateDelegate.getStateView().getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the request for whichever tab was last requested.
                CheckInRateFragment.this.loadData(CheckInRateFragment.this.currentTab);
            }
        });
        this.chartHelper.setOnEntrySelectedListener(new ChartHelper.OnEntrySelectedListener() {
            @Override
            public void onEntrySelected(Entry e) {
                // The x value is what the axis formatter treats as an index into chartData.
                CheckInRateFragment.this.selectedIndex = (int) e.getX();
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_choose_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                switchTab(0);
                return;
            case R.id.tv_right:
                switchTab(1);
                return;
            default:
                return;
        }
    }

    public CheckInRateFragment(String siteId) {
        this.siteId = siteId;
    }

    private void switchTab(int index) {
        setupChart();
        // Both buttons are re-enabled first and then the chosen one is disabled, so only the other
        // tab stays clickable.
        this.tv_left.setEnabled(true);
        this.tv_right.setEnabled(true);
        switch (index) {
            case 0:
                this.chartHelper.setDateFormat("MM月dd日");
                this.tv_left.setEnabled(false);
                break;
            case 1:
                this.chartHelper.setDateFormat("MM月dd日");
                this.tv_right.setEnabled(false);
                break;
        }
        loadData(index);
    }

    private void setupChart() {
        if (this.chartHelper == null) {
            this.chartHelper = new ChartHelper();
            this.chartHelper.setup();
        }
        this.chartHelper.attach(this.mLineChart);
        // Value labels show the number through NumberUtil.format followed by a percent sign.
        this.chartHelper.setData(getHostActivity(), "MM月dd日", this.chartData, new ValueTextFormatter() {
            @Override
            public void format(TextView textView, float value) {
                textView.setText(NumberUtil.format(value) + "%");
            }
        });
        this.chartHelper.xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float index, AxisBase axis) {
                // X positions are indices into chartData. Index 3 with 7 points prints the day of
                // month of the fourth point, while index 7 or a negative index prints an empty
                // label.
                if (CollectionUtils.size(CheckInRateFragment.this.chartData) <= ((int) index) || index < 0.0f) {
                    return "";
                }
                // entry time is in seconds
                return TimeUtil.getInstance().format(CheckInRateFragment.this.chartData.get((int) index).time * 1000L, "dd");
            }
        });
    }

    public void highlightSelected() {
        // Re-applies the user's last pick, or passes -1 if there has been none.
        this.chartHelper.highlight(this.selectedIndex);
    }

    @Override
    protected void initDelegate() {
        super.initDelegate();
        this.stateDelegate = new PageStateDelegate() {
            @Override
            public boolean isEmpty() {
                // The page counts as empty when no siteId was supplied.
                return TextUtils.isEmpty(CheckInRateFragment.this.siteId);
            }
        };
    }
}
