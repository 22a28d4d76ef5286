/*
 * Gives ItemTouchHelper drag and swipe directions derived from the RecyclerView's layout manager,
 * and forwards moves and swipes to an ItemTouchListener. Long-press drag is on and item swipe is
 * off by default.
 */
package com.ky.tool.mylibrary.adapter.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.ky.tool.mylibrary.adapter.touch.ItemTouchListener;

/**
 * 物品触摸回调.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    //是否允许滑动删除功能
    private boolean swipeEnabled = false;
    //是否允许长按拖动
    private boolean longPressDragEnabled = true;
    //项目Touch监听器
    private ItemTouchListener itemTouchListener;

    public void setItemTouchListener(ItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    //设置方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Layout managers other than grid or linear keep both flags at 0, so their items can be
        // neither dragged nor swiped.
        int dragFlags = 0;
        int swipeFlags = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //网格管理器
        if (layoutManager instanceof GridLayoutManager) {
            // This branch must come before the LinearLayoutManager check, because a
            // GridLayoutManager is also a LinearLayoutManager. Grid items drag in all four
            // directions and swipe across the scroll axis: up/down for a horizontal grid,
            // left/right for a vertical one.
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
        }else if(layoutManager instanceof LinearLayoutManager){
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // Linear lists drag along the scroll axis and swipe across it.
            if(orientation == LinearLayoutManager.VERTICAL){
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }else {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder v, int position) {
        if (null != itemTouchListener) {
            // Only the holder is passed on; the int argument is dropped.
            itemTouchListener.onItemSwiped(v);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder v, RecyclerView.ViewHolder v1) {
        if (null != itemTouchListener) {
            // Without a listener, returning false tells ItemTouchHelper that the move did not
            // happen.
            return itemTouchListener.onItemMove(recyclerView, v, v1);
        }
        return false;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }
}
