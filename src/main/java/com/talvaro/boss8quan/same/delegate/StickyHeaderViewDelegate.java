/*
 * Keeps a separate header view pinned over a RecyclerView and makes it show the header item that
 * the first visible row belongs to. When the scroll state changes, it records the pinned view's
 * height, the first visible position, and the header position found by walking back through the
 * adapter's view types. On each scroll it recomputes these once the first visible row changes, and
 * asks the callback to rebind the pinned view when the header position moves. While the next row
 * is a header whose top overlaps the pinned view, it slides the pinned view up by the overlap.
 */
package com.talvaro.boss8quan.same.delegate;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ky.tool.mylibrary.adapter.base.MyViewHolder;

public class StickyHeaderViewDelegate extends RecyclerView.OnScrollListener {
    private HeaderCallback callback;
    private MyViewHolder headerHolder;

    private int currentPosition//当前第一个完全露出的position
        , stickyPosition//要吸顶的位置
        , headerHeight;

    private LinearLayoutManager layoutManager;

    public StickyHeaderViewDelegate(View headerView, HeaderCallback callback) {
        this.headerHolder = new MyViewHolder(headerView);
        this.callback = callback;
    }

    /**
     * 找到position应该的头部item
     */
    private int findHeaderPosition(RecyclerView.Adapter adapter, int position) {
        // The callback supplies the header view types. With none, position 0 is treated as the
        // header. The loop walks backwards and returns the nearest header at or above the
        // position, or 0 if there is none. A NO_POSITION (-1) input skips the loop and also yields
        // 0.
        int[] headerTypes = callback.getHeaderManager();
        if (headerTypes == null || headerTypes.length <= 0) return 0;
        for (; position >= 0; position--) {
            int i = adapter.getItemViewType(position);
            if (containsType(i, headerTypes)) {//是头item就吸顶
                return position;
            }
        }
        return 0;
    }

    /**
     * The layout manager is cast once and cached, so the list must use a LinearLayoutManager.
     * onScrolled later reads the cached field directly and relies on this method having run first.
     */
    private LinearLayoutManager resolveLayoutManager(RecyclerView rv) {
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        }
        return layoutManager;
    }

    private boolean containsType(int type, int[] headerTypes) {
        for (int i : headerTypes) {
            if (i == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新吸顶头部的视图
     */
    public void updateHeader(int position) {
        // Binds the pinned view with the same value as both the row position and the sticky
        // position.
        callback.onHeaderChanged(headerHolder, position, position);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The height is sampled here so the push-up math in onScrolled has a value before the
        // header first changes.
        headerHeight = headerHolder.itemView.getHeight();

        currentPosition = resolveLayoutManager(recyclerView).findFirstVisibleItemPosition();
        stickyPosition = findHeaderPosition(recyclerView.getAdapter(), currentPosition);
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        RecyclerView.Adapter adapter = rv.getAdapter();
        int newPosition = resolveLayoutManager(rv).findFirstVisibleItemPosition();
        View headerView = headerHolder.itemView;

        // Work happens only when the first visible row actually changed and the list reports a
        // real position.
        if (currentPosition != newPosition && newPosition != RecyclerView.NO_POSITION) {
            int newStickyPosition = findHeaderPosition(adapter, newPosition);
            if (stickyPosition != newStickyPosition) {//吸顶的位置发生改变
                stickyPosition = newStickyPosition;
                callback.onHeaderChanged(headerHolder, newPosition, newStickyPosition);
                // The height is re-read after rebinding, because the new content can change the
                // pinned view's height.
                headerHeight = headerHolder.itemView.getHeight();
            }

            currentPosition = newPosition;
            // Resets any earlier push-up once the first visible row moves on.
            headerView.setY(0);
        }

        // Only the row right after the first visible one is checked for an incoming header.
        int nextHeaderPosition = currentPosition + 1;
        int[] headerTypes = callback.getHeaderManager();
        if (headerTypes != null && containsType(adapter.getItemViewType(nextHeaderPosition), headerTypes)) {
            View view = layoutManager.findViewByPosition(nextHeaderPosition);
            // The next header is not laid out yet, so nothing is shifted.
            if (view == null) return;
            int bottom = view.getTop();
            // Example: with a header height of 100 and the next header's top at 60, setY(-40)
            // lifts the pinned view so its bottom meets that header.
            if (bottom < headerHeight) {//当前头部的底部与下一个头部重合
                headerView.setY(bottom - headerHeight);//推上去
            } else {
                headerView.setY(0);
            }
        }
    }

    /**
     * Implemented by the host. It rebinds the pinned holder for a row and sticky position, and
     * lists the view types that count as headers.
     */
    public interface HeaderCallback {
        void onHeaderChanged(MyViewHolder headerHolder, int position, int stickyPosition);

        /**
         * viewType的数组
         */
        int[] getHeaderManager();
    }
}
