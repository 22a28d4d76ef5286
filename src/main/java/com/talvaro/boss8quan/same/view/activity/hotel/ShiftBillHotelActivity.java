/*
 * Shows a paged, pull-to-refresh list of shift records for the current site, all fetched through
 * request id 127. initSwipeBack builds the adapter and refresh delegate, initView reads the site
 * id and wires the RecyclerView, initData asks for the first page, and initListener turns
 * pull-to-refresh and load-more into further requests. The page counter is the shared state:
 * refresh resets it to 1, load-more raises it before asking, and a failed load-more rolls it back.
 * The HttpActivity callbacks pass each response to the delegate or the adapter according to the
 * ListMethod that started it.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.ShiftBillAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.ShiftBillHotelBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiftBillHotelActivity extends HttpActivity {

    private RefreshPageDelegate listDelegate;
    /**
     * 1-based page number sent as currentpage; it is changed before the request goes out, so it
     * always names the page being asked for.
     */
    private int page = 1;

    String siteId;
    /**
     * Holds only the latest page returned, not the whole list; the delegate's isEmpty check looks
     * at the adapter's data instead.
     */
    private List<ShiftBillHotelBean> bills = new ArrayList<>();

    // request 127 loads one page of shift records
    private void loadBills(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("currentpage", String.valueOf(page));
        // The last argument is true only for the initial FIRST load; siteId must already be set by
        // initView before this runs from initData.
        request(127, params, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int processId, ListMethod method, boolean hasData, String message) {
        super.onRequestStart(processId, method, hasData, message);
        switch (processId) {
            case 127:
                // Runs for every start of request 127, whatever its ListMethod.
                listDelegate.showLoadingMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean data, int processId, ListMethod method) {
        switch (processId) {
            case 127: {
                bills = BaseBean.getData(data, new TypeToken<List<ShiftBillHotelBean>>() {
                });
                // Hands the delegate this page, the method that asked for it and a flag that is
                // true when the page came back with no rows.
                listDelegate.loadData(adapter, bills, method, CollectionUtils.size(bills) <= 0);
                break;
            }
        }
    }

    @Override
    public void onRequestFinish(boolean isSuccess, int processId, ListMethod method) {
        super.onRequestFinish(isSuccess, processId, method);
        switch (processId) {
            case 127:
                // Load-more requests come from the adapter rather than the swipe gesture, so only
                // FIRST and REFURBISH runs stop the refresh indicator.
                if (ListMethod.LOAD != method) {
                    listDelegate.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onRequestError(boolean isSuccess, BaseBean data, int processId, ListMethod method) {
        super.onRequestError(isSuccess, data, processId, method);
        switch (processId) {
            case 127: {
                if (ListMethod.LOAD == method) {
                    // Undoes the increment made in onLoadMore so the next scroll retries the same
                    // page: a failure on page 3 leaves page at 2, and the next load-more asks for
                    // 3 again.
                    page--;
                    adapter.failLoadMore();
                    break;
                }
                // Errors on a first load or refresh go to the delegate with the error response;
                // the break above keeps load-more errors from reaching here.
                listDelegate.showData(data);
                break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_bill_hotel;
    }

    ShiftBillAdapter adapter;

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // initView and initListener both use adapter and listDelegate, so they must be created here
        // first.
        adapter = new ShiftBillAdapter();

        listDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                // The empty state is judged by the rows the adapter holds, not by the last page
                // kept in bills.
                return CollectionUtils.isEmpty(adapter.getData());
            }
        };
        listDelegate.initView(this);
    }

    @Override
    public void initData() {
        super.initData();
        loadBills(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first so the request asks for page 1 again.
                page = 1;
                loadBills(ListMethod.REFURBISH);
            }
        });

        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                page++;
                loadBills(ListMethod.LOAD);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("交班记录");
        // The site_id request parameter is filled from getSiteId.
        siteId = AppContext.getInstance().getSiteId();

        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(adapter);
    }
}
