/*
 * Shows chain withdrawal records for the phone number held by UserDelegate in a pull-to-refresh
 * list, and opens WithdrawActivity for a tapped row. initSwipeBack creates the
 * RefreshPageDelegate, initView attaches the adapter and issues the first request, and
 * pull-to-refresh issues the same request again. All list traffic uses request code 82. The start,
 * success, finish and error callbacks each filter on that code and drive the delegate's loading,
 * data, refresh and error states.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.WithdrawMoneyAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.WithdrawMoneyListBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawMoneyListActivity extends HttpActivity {
    private RefreshPageDelegate listDelegate;
    WithdrawMoneyAdapter adapter;
    /**
     * Holds the most recent decoded result; each success replaces it rather than appending to it.
     */
    private List<WithdrawMoneyListBean> withdrawList;

    /**
     * Sends the stored phone number as the only parameter, and the last argument is true only for
     * ListMethod.FIRST. This class passes only FIRST and REFURBISH here.
     */
    private void loadData(ListMethod method) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        request(82, map, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean success, String payload) {
        super.onRequestStart(requestCode, method, success, payload);
        if (requestCode == 82) {
            listDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod method) {
        if (requestCode == 82) {
            // The payload is decoded as a list of WithdrawMoneyListBean and handed whole to the
            // delegate together with the adapter.
            List<WithdrawMoneyListBean> data = BaseBean.getData(baseBean, new TypeToken<List<WithdrawMoneyListBean>>() {
            });
            withdrawList = data;
            listDelegate.setData(adapter, data);
        }
    }

    @Override
    public void onRequestFinish(boolean success, int requestCode, ListMethod method) {
        super.onRequestFinish(success, requestCode, method);
        if (requestCode == 82) {
            // A load-more result leaves the swipe indicator alone, while first loads and refreshes
            // turn it off.
            if (ListMethod.LOAD != method) listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean baseBean, int requestCode, ListMethod method) {
        super.onRequestError(success, baseBean, requestCode, method);
        if (requestCode == 82) {
            // A load-more marks the adapter's footer failed. Every other method hands the bean
            // to the delegate.
            if (ListMethod.LOAD == method) {
                adapter.failLoadMore();
            } else {
                listDelegate.showData(baseBean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_money_list;
    }

    /**
     * listDelegate is created here and used without null checks by initListener and initView, so this
     * must run before them.
     */
    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        listDelegate = new RefreshPageDelegate();
        listDelegate.initView(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(ListMethod.REFURBISH);
            }
        });
        // adapter is assigned only in initView, so initView must have run before this listener is
        // registered.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder baseViewHolder, View view, int position) {
                // WithdrawActivity receives the tapped row's chain_id under the key chain_id.
                startIntentSafely(new Intent(getHostActivity(), WithdrawActivity.class).putExtra("chain_id", adapter.getItem(position).getChain_id()));
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("连锁提现");
        RecyclerView view = listDelegate.getRecyclerView();
        view.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter is created here, before the first request is sent, so the request callbacks
        // find an adapter to fill.
        view.setAdapter(adapter = new WithdrawMoneyAdapter());
        loadData(ListMethod.FIRST);
    }
}
