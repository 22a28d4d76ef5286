/*
 * Keeps load-more state in one LoadMoreStatus that every call shares. onBind moves idle to loading
 * and calls the listener, and loadMoreComplete returns to idle and counts the page up. loadMoreEnd
 * holds the row at end, and setStatus can set any state directly. Each completion or end redraws
 * the row through refresh, and bindViewHolder turns the current state into visible views.
 */
package com.ky.tool.mylibrary.adapter.helper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.adapter.loadmore.DefaultLoadMoreStatus;
import com.ky.tool.mylibrary.adapter.loadmore.LoadMoreStatus;

/**
 * The load-more row of a BaseRVAdapter: shown once a listener is set and there is data; binding it asks the
 * listener for the next page; the adapter reports each page done (complete) or the last (end).
 */
public class LoadMoreManager {
    private final LoadMoreStatus status = new DefaultLoadMoreStatus();
    private BaseRVAdapter.OnLoadMoreListener listener;
    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOnLoadMoreListener(BaseRVAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setStatus(int state) {
        status.setState(state);
    }

    public int getLoadMoreCount(BaseRVAdapter adapter) {
        // With a listener but no data rows this is zero, so an empty list gets no load-more row.
        return listener == null || adapter.getDataCount() == 0 ? 0 : 1;
    }

    public void loadMoreComplete(BaseRVAdapter adapter) {
        page++;
        status.setState(LoadMoreStatus.STATE_DEFAULT);
        refresh(adapter);
    }

    public void loadMoreEnd(BaseRVAdapter adapter) {
        status.setState(LoadMoreStatus.STATE_END);
        refresh(adapter);
    }

    public void refresh(BaseRVAdapter adapter) {
        if (getLoadMoreCount(adapter) > 0) {
            // Treats the adapter's last position as the load-more row, the same position test
            // onBind uses.
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, BaseRVAdapter adapter) {
        // The status object's item type is used as the layout resource to inflate.
        return MyViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(status.getItemType(), parent, false));
    }

    /** Binding the last row while idle asks for the next page. */
    public void onBind(BaseRVAdapter adapter, RecyclerView recyclerView, int position) {
        if (listener != null && position == adapter.getItemCount() - 1 && getLoadMoreCount(adapter) > 0
                && status.getState() == LoadMoreStatus.STATE_DEFAULT) {
            // Set before the listener call, so a rebind while the request runs cannot ask a second
            // time.
            status.setState(LoadMoreStatus.STATE_LOADING);
            listener.onLoadMore(recyclerView);
        }
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        int state = status.getState();
        MyViewHolder h = (MyViewHolder) holder;
        // One view for each state; in STATE_DEFAULT all three are hidden.
        h.setVisible(com.talvaro.boss8quan.R.id.load_more_loading_view, state == LoadMoreStatus.STATE_LOADING);
        h.setVisible(com.talvaro.boss8quan.R.id.load_more_load_fail_view, state == LoadMoreStatus.STATE_ERROR);
        h.setVisible(com.talvaro.boss8quan.R.id.load_more_load_end_view, state == LoadMoreStatus.STATE_END);
    }
}
