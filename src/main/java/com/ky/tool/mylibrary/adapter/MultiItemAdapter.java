/*
 * Adapter whose data items choose their own view type, with a layout registered per type through
 * addItemType. getDataItemViewType reads the item's view type, falling back to the base type 0
 * when getItem returns null, and getDefaultLayoutId looks that type up, returning -404 for a type
 * with no registered layout.
 */
package com.ky.tool.mylibrary.adapter;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

import java.util.List;

/**
 * A class that represents an adapter structure in a {@link androidx.recyclerview.widget.RecyclerView}.
 */
public abstract class MultiItemAdapter<T extends MultiItem, VH extends BaseViewHolder> extends BaseRecyclerAdapter<T, VH> {

    private SparseIntArray layoutIds;

    public MultiItemAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(type, layoutResId);
    }

    @Override
    protected int getDataItemViewType(int position) {
        MultiItem item = getItem(position);
        if (item != null) {
            return item.getViewType();
        }
        return super.getDataItemViewType(position);
    }

    @Override
    protected int getDefaultLayoutId(int viewType) {
        return layoutIds.get(viewType, -404);
    }
}
