/*
 * Shows the withdrawal records for the app-wide site in a pull-to-refresh list managed by
 * RefreshPageDelegate. Each load is request type 180. The list method of the request, FIRST,
 * REFURBISH or LOAD, decides how results, spinners and errors are applied. initSwipeBack creates
 * the adapter and the delegate, and initView and initListener both use them, so it must run before
 * those two. Tapping a record opens the hotel withdrawal detail for that record.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.WithdrawRecordAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.HotelWithdrawBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.WithdrawDetailActivity;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelWithdrawRecordActivity extends HttpActivity {


    WithdrawRecordAdapter withdrawAdapter;
    private RefreshPageDelegate refreshDelegate;
    /**
     * Taken only from the app-wide context. This screen reads no intent extras.
     */
    private String siteId = AppContext.getInstance().getSiteId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_withdraw;
    }


    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        withdrawAdapter = new WithdrawRecordAdapter();
        refreshDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(withdrawAdapter.getData());
            }
        };
        // The delegate takes its views from this activity. initView later asks it for the
        // RecyclerView.
        refreshDelegate.initView(this);
    }

    @Override
    public void initData() {
        super.initData();
        loadRecords(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture reloads with REFURBISH instead of FIRST.
                loadRecords(ListMethod.REFURBISH);
            }
        });
        withdrawAdapter.setListener(new WithdrawRecordAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(HotelWithdrawBean.RecordItem item) {
                // Opens the detail screen using this screen's site id and the id of the clicked
                // record.
                startIntentSafely(WithdrawDetailActivity.hotelDetailIntent(siteId, item.id));
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("提现明细");
        RecyclerView rv = refreshDelegate.getRecyclerView();
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.setAdapter(withdrawAdapter);
    }

    @Override
    public void onRequestStart(int requestType, ListMethod lm, boolean successful, String error) {
        super.onRequestStart(requestType, lm, successful, error);
        // Shows the loading footer at the start of every type 180 request, whatever the list
        // method.
        if (requestType == 180) {
            refreshDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestType, ListMethod method) {
        if (requestType == 180) {
            List<HotelWithdrawBean> list = BaseBean.getData(baseBean, new TypeToken<List<HotelWithdrawBean>>() {
            });
            // The last argument is true when the page holds no records.
            long size = CollectionUtils.size(list);
            refreshDelegate.loadData(withdrawAdapter, list, method, size <= 0);
        }
    }

    @Override
    public void onRequestFinish(boolean happen, int requestType, ListMethod method) {
        super.onRequestFinish(happen, requestType, method);
        if (requestType == 180) {
            // The pull-to-refresh spinner is stopped after first loads and refreshes, not after
            // load-more, which does not start it.
            if (ListMethod.LOAD != method) {
                refreshDelegate.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRequestError(boolean error, BaseBean bean, int requestType, ListMethod method) {
        super.onRequestError(error, bean, requestType, method);
        if (requestType == 180) {
            // After a load-more the adapter's footer shows failed. After first load or refresh, the
            // page state comes from the bean.
            if (ListMethod.LOAD == method) {
                withdrawAdapter.failLoadMore();
            } else {
                refreshDelegate.showData(bean);
            }
        }
    }

    private void loadRecords(ListMethod lm) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        // The last argument is true only for the first load. Refreshes and load-more pass false.
        requestWithMap(params, 180, lm, ListMethod.FIRST == lm);

    }
}
