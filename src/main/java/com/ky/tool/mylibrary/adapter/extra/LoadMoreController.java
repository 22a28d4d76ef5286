/*
 * Drives the load-more footer row of a BaseRecyclerAdapter through a LoadMoreStatus state machine.
 * loadMoreRowCount decides whether the footer row exists. onScrolled moves DEFAULT to LOADING and
 * calls the listener when the position nears the end of the data. onLoadFinished, failLoadMore,
 * resetLoadMore and retryLoadMore move the state on and notify the footer position. The loading
 * flag lets only one listener call start until a finish, failure or reset clears it.
 */
package com.ky.tool.mylibrary.adapter.extra;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.loadmore.DefaultLoadMoreStatus;
import com.ky.tool.mylibrary.adapter.loadmore.LoadMoreStatus;
import com.ky.tool.mylibrary.tool.CollectionUtils;

public class LoadMoreController {

    // 加载脚 状态
    private LoadMoreStatus status = new DefaultLoadMoreStatus();
    /**
     * While true, the footer stays counted even if the status reports disabled; setting a listener
     * or resetting sets it, and finishing or failing clears it.
     */
    private boolean footerLocked = false;
    private boolean loading;
    private boolean loadMoreEnabled;
    /**
     * onDataChanged treats fewer items than this as the last page.
     */
    private int minPageSize = 7;
    /**
     * e.g. with 1 header, 20 data items and an offset of 1, loading starts once firstPos reaches
     * 20.
     */
    private int preloadOffset = 1; // 距离末尾多少项时触发加载

    private BaseRecyclerAdapter.OnLoadMoreListener loadMoreListener;

    /**
     * Returns 1 only with a listener, loading enabled and non-empty data, and a status that is not
     * disabled unless footerLocked overrides it.
     */
    public int loadMoreRowCount(BaseRecyclerAdapter b) {
        if(
            loadMoreListener == null || !loadMoreEnabled ||
                    (!footerLocked && status.isDisabled()) ||
                    (CollectionUtils.isEmpty(b.getData()))
        ){
            return 0;
        }
        return 1;
    }
    public void setStatus(int state){
        status.setState(state);
    }
    public BaseViewHolder createFooterHolder(ViewGroup parent, BaseRecyclerAdapter adapter) {
        // The footer layout is the resource the status gives as its item type.
        BaseViewHolder holder = adapter.createViewHolder(adapter.inflateView(status.getItemType(),parent));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = status.getState();
                if (state == LoadMoreStatus.STATE_ERROR) {  // retry if load more fail only
                    retryLoadMore(adapter);
                }
            }
        });
        return holder;
    }

    /**
     * Registering a listener enables loading and locks the footer, so it shows before any load
     * finishes.
     */
    public void setLoadMoreListener(BaseRecyclerAdapter.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        this.footerLocked = true;
        this.loadMoreEnabled = true;
        this.loading = false;
    }

    public void onScrolled(BaseRecyclerAdapter adapter,RecyclerView recyclerView, int firstPos) {
        if (loadMoreRowCount(adapter) == 0) {
            return;
        }
        // firstPos is compared as an adapter position, headers included.
        if(firstPos < adapter.getHeaderCount() + adapter.getDataCount() - preloadOffset){
            return;
        }
        // Only DEFAULT starts a load, so a footer in LOADING, ERROR or END never triggers again by
        // scrolling.
        if(status.getState() != LoadMoreStatus.STATE_DEFAULT){
            return;
        }
        status.setState(LoadMoreStatus.STATE_LOADING);
        if (!loading) {
            loading = true;
            if(recyclerView!=null){
                // Posting runs the listener after the current scroll handling, not inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMore(recyclerView);
                    }
                });
            }else{
                loadMoreListener.onLoadMore(null);
            }
        }
    }

    /**
     * Does nothing while a load is running; otherwise it returns to DEFAULT, so the next scroll
     * can start loading again.
     */
    private void retryLoadMore(BaseRecyclerAdapter adapter) {
        int state = status.getState();
        if (state != LoadMoreStatus.STATE_LOADING) {
            status.setState(LoadMoreStatus.STATE_DEFAULT);
            int position = getFooterPosition(adapter);
            adapter.notifyItemChanged(position);
        }
    }
    /**
     * When disableLoadMore is true the footer row is removed; when false it stays and shows the
     * END view.
     */
    public void onLoadFinished(BaseRecyclerAdapter adapter, boolean disableLoadMore) {
        if (loadMoreRowCount(adapter) == 0) {
            return;
        }
        loading = false;
        // Unlocking lets status.isDisabled drop the footer row from loadMoreRowCount.
        footerLocked = false;
        status.setDisabled(disableLoadMore);
        int position = getFooterPosition(adapter);
        if (disableLoadMore) {
            adapter.notifyItemRemoved(position);
        } else {
            status.setState(LoadMoreStatus.STATE_END);
            adapter.notifyItemChanged(position);
        }
    }
    public void bindHolder(BaseViewHolder holder) {
        status.bindState(holder);
    }
    /**
     * The footer sits after headers, data and footers; e.g. 1 header, 10 items and 1 footer give
     * position 12.
     */
    public int getFooterPosition(BaseRecyclerAdapter a){
        return a.getHeaderCount() + a.getDataCount() + a.getFooterCount();
    }
    public void resetLoadMore(BaseRecyclerAdapter adapter) {
        if (loadMoreRowCount(adapter) == 0) {
            return;
        }
        loading = false;
        footerLocked = true;
        status.setState(LoadMoreStatus.STATE_DEFAULT);

        int position = getFooterPosition(adapter);
        adapter.notifyItemChanged(position);
    }
    public void onDataChanged(BaseRecyclerAdapter adapter) {
        // e.g. with minPageSize 7, 5 items end loading and remove the footer, while 7 keep it in
        // END state.
        boolean loadEnd = adapter.getDataCount() < minPageSize;
        onLoadFinished(adapter, loadEnd);
    }
    public void failLoadMore(BaseRecyclerAdapter adapter) {
        if (loadMoreRowCount(adapter) == 0) {
            return;
        }
        loading = false;
        footerLocked = false;
        // ERROR makes a tap on the footer retry through the click listener set in
        // createFooterHolder.
        status.setState(LoadMoreStatus.STATE_ERROR);
        int position = getFooterPosition(adapter);
        adapter.notifyItemChanged(position);
    }
}
