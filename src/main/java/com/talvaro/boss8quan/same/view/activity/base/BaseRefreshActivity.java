/*
 * Base for list screens with a RecyclerView inside a SwipeRefreshLayout and an optional
 * BaseQuickAdapter. initData wires the layout manager, decoration, refresh listener, adapter and
 * empty view. onRefresh and onLoadMoreRequested set isRefresh, which the finish and error
 * callbacks read to decide whether to stop the swipe indicator, re-enable load-more or end it.
 * Subclasses supply the adapter and the request code whose errors reset the list.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

public abstract class BaseRefreshActivity extends HttpActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    protected RecyclerView mRecycler;
    @BindView(R.id.srf_refresh)
    protected SwipeRefreshLayout mRefreshSwipe;
    /**
     * Starts true, so the first load is treated as a refresh.
     */
    protected boolean isRefresh = true;

    private View emptyView;
    private TextView emptyText;
    private BaseQuickAdapter listAdapter;

    /**
     * Only results with this code reset refresh state in onRequestError.
     */
    protected abstract int getRequestCode();

    /**
     * Returning null leaves the RecyclerView without an adapter, and every later adapter step is
     * skipped.
     */
    protected abstract BaseQuickAdapter createAdapter();

    /**
     * Override this to return true to register this activity as the adapter's load-more listener.
     */
    protected boolean useLoadMore() {
        return false;
    }

    /**
     * initData calls this twice, once to test for null and once to add the result. An override
     * therefore builds a new decoration each time unless it caches one.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getHostActivity());
    }

    protected void showEmptyMessage() {
        showMessage(getString(R.string.empty_data));
    }

    protected void showEmpty() {
        showEmptyMessage();
    }

    /**
     * iconId is drawn above the hint text, and 0, as showMessage passes, shows no icon.
     */
    protected void setEmptyHint(String hint, int iconId) {
        emptyText.setText(hint);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
    }

    protected void showMessage(String msg) {
        setEmptyHint(msg, 0);
    }

    @Override
    public void initData() {
        // The empty view is inflated with no parent and set on the adapter below, which shows it
        // when the list has no items.
        emptyView = LayoutInflater.from(getHostActivity()).inflate(R.layout.view_refresh_empty, null, false);
        emptyText = ViewUtil.findView(emptyView, R.id.tv_empty);
        mRecycler.setLayoutManager(createLayoutManager());
        if (createItemDecoration() != null) mRecycler.addItemDecoration(createItemDecoration());
        mRefreshSwipe.setOnRefreshListener(this);
        mRefreshSwipe.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.colorPrimary));
        if ((listAdapter = createAdapter()) != null) {
            if (useLoadMore()) listAdapter.setOnLoadMoreListener(this, mRecycler);
            // Load-more starts disabled whether or not useLoadMore is true, and onRequestError
            // re-enables it after a failed refresh.
            listAdapter.setEnableLoadMore(false);
            listAdapter.disableLoadMoreIfNotFullPage();
            mRecycler.setAdapter(listAdapter);
            listAdapter.setEmptyView(emptyView);
        }

    }

    @Override
    public void onRequestFinish(boolean success, int requestCode, ListMethod method) {
        super.onRequestFinish(success, requestCode, method);
        // Runs for every request code, unlike onRequestError, and always sets the empty
        // message.
        showEmpty();

        mRefreshSwipe.setEnabled(true);
        // isRefresh is true for first loads and pull-to-refresh, and false after onLoadMoreRequested.
        if (isRefresh) mRefreshSwipe.setRefreshing(false);
        if (listAdapter != null) listAdapter.loadMoreComplete();
    }

    @Override
    public void onRequestError(boolean success, BaseBean baseBean, int requestCode, ListMethod method) {
        super.onRequestError(success, baseBean, requestCode, method);
        if (requestCode == getRequestCode()) {
            // The swipe indicator is turned off here even after a load-more, unlike in
            // onRequestFinish.
            mRefreshSwipe.setRefreshing(false);
            mRefreshSwipe.setEnabled(true);
            if (listAdapter != null) {
                listAdapter.loadMoreComplete();
                if (isRefresh) {
                    listAdapter.setEnableLoadMore(true);
                } else {
                    // A failed load-more marks the list as ended, so the adapter stops asking for
                    // more.
                    listAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the next result as a refresh, so onRequestError takes the refresh branch.
        isRefresh = true;
        if (listAdapter != null) listAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The swipe gesture stays disabled while a load-more runs, and onRequestFinish and
        // onRequestError turn it back on.
        isRefresh = false;
        mRefreshSwipe.setEnabled(false);
    }
}
