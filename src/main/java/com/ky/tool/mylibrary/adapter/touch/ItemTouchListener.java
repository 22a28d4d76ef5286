package com.ky.tool.mylibrary.adapter.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of the drags and swipes that ItemTouchCallback sees.
 */
public interface ItemTouchListener {
    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    boolean onItemMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);
}
