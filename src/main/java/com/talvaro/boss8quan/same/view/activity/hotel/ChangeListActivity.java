/*
 * Shows a paged list of records for the current site. Each page is fetched with request code 130,
 * sending site_id and currentpage. The parsed ModifyListBean list is handed to a
 * RefreshPageDelegate, which fills the ChangeRecordAdapter. initSwipeBack creates the adapter and
 * the delegate, initView attaches them to the delegate's RecyclerView, initListener wires
 * pull-to-refresh and load-more, and initData issues the first load. The page counter is the
 * shared state: refresh resets it to 1, load-more raises it before sending, and a failed load-more
 * lowers it again.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.hotel.ChangeRecordAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.ModifyListBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeListActivity extends HttpActivity {
    /**
     * Filled in initView from AppContext and sent as site_id with every list request.
     */
    String siteId;
    /**
     * One-based page number, sent as currentpage.
     */
    private int page = 1;
    private RefreshPageDelegate listDelegate;
    ChangeRecordAdapter adapter;

    /**
     * The same request code 130 serves first load, refresh and load-more; the ListMethod passed
     * along tells the callbacks which one is answering, and the final flag is true only for
     * ListMethod.FIRST.
     */
    private void requestList(ListMethod method) {
        Map<String, String> maps = new HashMap<>();
        maps.put("site_id", siteId);
        maps.put("currentpage", page + "");
        request(130, maps, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean hasData, String errorMsg) {
        super.onRequestStart(requestCode, listMethod, hasData, errorMsg);
        switch (requestCode) {
            case 130:
                // Runs at the start of every code-130 request, whatever its ListMethod.
                listDelegate.showLoadingMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod method) {
        switch (requestCode) {

            case 130:
                List<ModifyListBean> listBeans = BaseBean.getData(baseBean, new TypeToken<List<ModifyListBean>>() {
                });
                // The last argument is true when the parsed list has size zero or less, for
                // example a load-more that returns no rows.
                listDelegate.loadData(adapter, listBeans, method, CollectionUtils.size(listBeans) <= 0);
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean requestResult, int requestCode, ListMethod listMethod) {
        super.onRequestFinish(requestResult, requestCode, listMethod);
        switch (requestCode) {
            case 130:
                // Only non-LOAD requests (first load and refresh) turn the refresh indicator off
                // here.
                if (ListMethod.LOAD != listMethod) {
                    listDelegate.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onRequestError(boolean requestResult, BaseBean baseBean, int requestCode, ListMethod listMethod) {
        super.onRequestError(requestResult, baseBean, requestCode, listMethod);
        switch (requestCode) {
            case 130:
                // Undoes the increment made in onLoadMore: if loading page 3 fails, page drops
                // back to 2, so the next scroll asks for page 3 again.
                if (ListMethod.LOAD == listMethod) {
                    page--;
                    adapter.failLoadMore();
                } else {
                    // For a failed first load or refresh, the delegate is given the error response
                    // to show.
                    listDelegate.showData(baseBean);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_list;
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // The adapter is built before the delegate because the delegate's isEmpty reads
        // adapter.getData(); initView and initListener both dereference these two fields.
        adapter = new ChangeRecordAdapter();
        listDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                // Emptiness is judged from the adapter's current data, not from the last response.
                return CollectionUtils.isEmpty(adapter.getData());
            }
        };
        listDelegate.initView(ChangeListActivity.this);
    }

    @Override
    public void initData() {
        super.initData();
        requestList(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1 before requesting.
                page = 1;
                requestList(ListMethod.REFURBISH);
            }
        });
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // The page is advanced before the request; onRequestError steps it back if the
                // request fails.
                page++;
                requestList(ListMethod.LOAD);
            }
        });
    }

    @Override
    protected void initView() {
        // Sets the screen title, which reads "room price change records".
        setTitleText("修改房价记录");
        siteId = AppContext.getInstance().getSiteId();
        RecyclerView listView = listDelegate.getRecyclerView();
        listView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        listView.setAdapter(adapter);
    }
}
