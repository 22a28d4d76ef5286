/*
 * Lists computer warning log entries for the current site as a paged list (request code 134), with
 * the type parameter chosen by the warnType flag given to the constructor. initView creates the
 * adapter and delegate and requests the first page; loadData then attaches refresh, load-more and
 * item-click listeners, so it relies on initView having run. Successful pages push total and
 * waiting counts to the host, which must be a PcWarnActivity. Opening an entry starts
 * PcWarnDetailsActivity, and a RESULT_OK carrying the entry id marks it handled in place or drops
 * it from the list.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.RepairOrderAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOXXX;
import com.talvaro.boss8quan.same.bean.hotel.GetComputerWarnLogBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.hotel.PcWarnActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.PcWarnDetailsActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PcWarnFragment extends HttpFragment {
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before requesting.
     */
    private int currentPage = 1;
    private RefreshPageDelegate listDelegate;

    String siteId;
    boolean warnType;
    RepairOrderAdapter warnAdapter;

    public PcWarnFragment(boolean warnType) {
        this.siteId = AppContext.getInstance().getSiteId();
        this.warnType = warnType;
    }

    private void loadData(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        // warnType true sends type "1", false sends "2".
        params.put("type", warnType ? "1" : "2");
        params.put("currentpage", String.valueOf(currentPage));
        request(134, params, listMethod, listMethod == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int what, ListMethod listMethod, boolean isLoaded, String message) {
        super.onRequestStart(what, listMethod, isLoaded, message);
        if (what == 134) {
            listDelegate.showLoadingMore();
        }
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        warnAdapter = new RepairOrderAdapter();
        listDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(warnAdapter.getData());
            }
        };
        listDelegate.initViewFromView(root);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(warnAdapter);
        // The first page is requested during view setup, before loadData attaches the refresh and
        // paging listeners.
        loadData(ListMethod.FIRST);
    }

    @Override
    public void onRequestSuccess(BaseBean response, int what, ListMethod listMethod) {
        if (what == 134) {
            GetComputerWarnLogBean warnLogBean = BaseBean.getData(response, GetComputerWarnLogBean.class);
            ((PcWarnActivity) getHostActivity()).updateCounts(warnLogBean.getAllcount(), warnLogBean.getWaitcount());
            // The final argument is true when the returned page holds no items, for example a
            // load-more for page 3 that comes back empty.
            listDelegate.loadData(warnAdapter, warnLogBean.getData(), listMethod, CollectionUtils.size(warnLogBean.getData()) <= 0);
        }
    }

    @Override
    public void onRequestFinish(boolean executing, int what, ListMethod listMethod) {
        super.onRequestFinish(executing, what, listMethod);
        // Load-more requests leave the refresh indicator alone; only FIRST and REFURBISH stop it.
        if (what == 134 && ListMethod.LOAD != listMethod) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean isLoaded, BaseBean response, int what, ListMethod listMethod) {
        super.onRequestError(isLoaded, response, what, listMethod);
        if (what == 134) {
            if (ListMethod.LOAD == listMethod) {
                // Rolls back the increment made in onLoadMore so the failed page is requested
                // again next time, e.g. a failure on page 3 leaves currentPage at 2.
                currentPage--;
                warnAdapter.failLoadMore();
            } else {
                listDelegate.showData(response);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pc_warn;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
    }

    @Override
    protected void loadData() {
        super.loadData();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadData(ListMethod.REFURBISH);
            }
        });

        warnAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                currentPage++;
                loadData(ListMethod.LOAD);
            }
        });

        warnAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                // 10123 is matched in onActivityResult; the detail screen receives the tapped
                // entry's id.
                startActivityForResult(new Intent(getContext(), PcWarnDetailsActivity.class)
                                .putExtra("id", warnAdapter.getItem(position).getId())
                        , 10123);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request code reacts; the returned id extra identifies the
        // handled entry for both the host and the list.
        if (requestCode == 10123 && resultCode == Activity.RESULT_OK) {
            ((PcWarnActivity) getHostActivity()).onWarnHandled(warnType, data.getStringExtra("id"));
            removeItemById(data.getStringExtra("id"));
        }
    }

    public void removeItemById(String id) {
        List<DataDTOXXX> data = warnAdapter.getData();
        for (int i = 0; i < CollectionUtils.size(data); i++) {
            DataDTOXXX itemBean = data.get(i);
            if (itemBean.getId().equals(id)) {
                // For warnType true the entry stays and is marked with status 2; otherwise it is
                // removed, and updateState then rechecks emptiness, which matters when the last
                // item goes.
                if (warnType) {
                    itemBean.setStatus_id(2);
                    warnAdapter.notifyItemChanged(i);
                } else {
                    data.remove(i);
                    warnAdapter.notifyItemRemoved(i);
                }
                listDelegate.updateState();
            }
        }
    }

}
