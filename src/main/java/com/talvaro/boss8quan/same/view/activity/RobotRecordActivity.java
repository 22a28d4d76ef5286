/*
 * Shows a paged list of rebate records with day and month totals, and can filter them by site
 * through a drop-down. Intent extras supply an initial site id from barInfo and a chain_id. When
 * chain_id is present, initView first requests the site list (type 53), and that success handler
 * prepends an all-sites entry, reveals the site selector and loads page 1 of records (type 51).
 * Refresh, site selection and load-more all go through loadRecords and share one page counter: the
 * first two reset it to 1 and load-more advances it. The request callbacks route results by
 * request type to the delegate and the adapter.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.RebateRecordAdapter2;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.RebateRecordBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.SelectPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RobotRecordActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bar_name)
    TextView tv_bar_name;
    @BindView(R.id.tv_money_day)
    TextView tv_money_day;
    @BindView(R.id.tv_rebate_month)
    TextView tv_rebate_month;

    private RebateRecordAdapter2 rebateAdapter;
    private RefreshPageDelegate recordDelegate;
    /**
     * Optional site passed in the "barInfo" extra; only its site id is used, as the initial
     * filter.
     */
    private HomeListBean barInfo;
    private SelectPopupWindow sitePopup;

    /**
     * Page number of the most recent record request; starts at 1 and is sent as a string.
     */
    private int page = 1;
    private String siteId;
    private String siteName;
    private String chainId;
    /**
     * Replaced wholesale by the type 53 response, with an all-sites entry at index 0.
     */
    private List<HomeListBean> siteList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robot_record;
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // When barInfo is absent, siteId stays null and is sent that way in record requests.
        barInfo = (HomeListBean) intent.getExtras().getSerializable("barInfo");
        if (barInfo != null) {
            siteId = barInfo.getSite_id();
        }
        chainId = intent.getStringExtra("chain_id");
    }

    @OnClick({R.id.tv_bar_name})
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == R.id.tv_bar_name) {
            // Built on the first click and reused after that; its height is the screen height
            // minus the bottom edge of tv_bar_name at that moment, e.g. 1920 − 300 = 1620 px.
            if (sitePopup == null) {
                sitePopup = new SelectPopupWindow(this, siteList, -1, DensityUtil.getScreenHeight(getHostActivity()) - tv_bar_name.getBottom());
                sitePopup.setSelectListener(new SelectPopupWindow.SelectListener() {
                    @Override
                    public void onItemSelected(HomeListBean bean) {
                        siteId = bean.getSite_id();
                        siteName = bean.getSite_name();
                        tv_bar_name.setText(siteName);
                        // A new site restarts paging, so the list is replaced from page 1 rather
                        // than appended to.
                        page = 1;
                        loadRecords(String.valueOf(page), ListMethod.FIRST);
                    }

                    @Override
                    public void onDismiss() {
                        tv_bar_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bill_group_down, 0);
                    }
                });
            }
            // The arrow is flipped up here and back down in onDismiss, so it follows whether the
            // popup is showing.
            if (!sitePopup.isShowing()) {
                tv_bar_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bill_group_up, 0);
                sitePopup.showAsDropDown(tv_bar_name);
            }
        }
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // recordDelegate is created here because initView and initListener both dereference it, so
        // this must run before either of them.
        recordDelegate = new RefreshPageDelegate();
        recordDelegate.initView(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        recordDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRecords(String.valueOf(page), ListMethod.REFURBISH);
            }
        });
        // rebateAdapter is created in initView, so this needs initView to have run first.
        rebateAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView parent) {
                // Page is advanced before the response arrives. onRequestError steps it back
                // for LOAD requests.
                page++;
                loadRecords(String.valueOf(page), ListMethod.LOAD);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("机器人返费列表");
        RecyclerView recyclerView = recordDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rebateAdapter = new RebateRecordAdapter2();
        recyclerView.setAdapter(rebateAdapter);
        // With a chain id, records wait for the site list, and the type 53 success handler starts
        // them.
        if (!TextUtils.isEmpty(chainId)) {
            loadSites();
        } else {
            page = 1;
            loadRecords(String.valueOf(page), ListMethod.FIRST);
        }
    }

    private void loadSites() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        map.put("chain_id", chainId);
        requestWithMap(map, 53, ListMethod.FIRST, false);
    }

    private void loadRecords(String str, ListMethod method) {
        Map<String, String> map = new HashMap<>();
        map.put("page", str);
        map.put("site_id", siteId);
        map.put("chain_id", chainId);
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        // Only FIRST requests pass true as the last requestWithMap argument; refresh and load-more
        // pass false.
        requestWithMap(map, 51, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int what, ListMethod listMethod, boolean isLastPage, String message) {
        super.onRequestStart(what, listMethod, isLastPage, message);
        if (what == 51 || what == 53) {
            recordDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int reqType, ListMethod method) {
        boolean b = false;
        if (reqType == 51) {
            RebateRecordBean beans = BaseBean.getData(bean, RebateRecordBean.class);
            tv_money_day.setText(beans.getBack_money());
            tv_rebate_month.setText(beans.getBack_month());
            // The final flag is true when the page holds fewer than 10 records: 7 records give
            // true, and exactly 10 give false because b is always false here.
            recordDelegate.loadData(rebateAdapter, beans.getList(), method, CollectionUtils.size(beans.getList()) < 10 ? true : b);
        } else if (reqType == 53) {
            siteList = BaseBean.getData(bean, new TypeToken<List<HomeListBean>>() {
            });
            //全部场所
            HomeListBean homeBean = new HomeListBean();
            // Only the name and the check flag are set on this entry, so it shows as selected, and
            // its site id is never assigned here.
            homeBean.setSite_name("全部场所");
            homeBean.check = true;
            siteList.add(0, homeBean);
            tv_bar_name.setVisibility(View.VISIBLE);
            tv_bar_name.setText(homeBean.getSite_name());
            page = 1;
            loadRecords(String.valueOf(page), ListMethod.FIRST);
        }
    }

    @Override
    public void onRequestFinish(boolean success, int reqType, ListMethod method) {
        super.onRequestFinish(success, reqType, method);
        // The refresh indicator is cleared when a first load or a refresh of records finishes;
        // load-more finishes leave it alone.
        if (reqType == 51 && ListMethod.LOAD != method) {
            recordDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int reqType, ListMethod method) {
        super.onRequestError(success, bean, reqType, method);
        if (reqType == 51) {
            if (ListMethod.LOAD == method) {
                // E.g. a failed request for page 3 returns the counter to 2, so the next load-more
                // asks for page 3 again.
                page--;
                rebateAdapter.failLoadMore();
            } else {
                // When a first load or refresh fails, the error bean goes to the delegate instead
                // of the adapter.
                recordDelegate.showData(bean);
            }
        }
    }
}
