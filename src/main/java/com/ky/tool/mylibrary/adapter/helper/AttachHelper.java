package com.ky.tool.mylibrary.adapter.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;

/**
 * When a row of a BaseRVAdapter is attached: header, footer and load-more rows span the whole width of a staggered grid.
 */
public class AttachHelper {
    public void onViewAttached(BaseRVAdapter adapter, RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if ((type == 4097 || type == 4098 || type == 4099)
                && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
