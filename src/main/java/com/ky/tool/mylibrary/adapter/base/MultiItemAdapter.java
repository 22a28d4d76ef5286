/*
 * Lets each item pick its view type through MultiItem.getViewType and maps each view type to a
 * layout registered with registerLayoutId, so one adapter can inflate several layouts.
 */
package com.ky.tool.mylibrary.adapter.base;

import android.util.SparseIntArray;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

import java.util.List;

/**
 * Adapter.
 */
public abstract class MultiItemAdapter<T extends MultiItem, VH extends MyViewHolder>
        extends BaseRVAdapter<T, VH> {
    private SparseIntArray layoutIds;

    public MultiItemAdapter(List<T> data) {
        super(data);
    }

    protected void registerLayoutId(int viewType, int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(viewType, layoutId);
    }

    @Override
    protected int getDataViewType(int position) {
        // position is a data position, already shifted past the headers by getItemViewType.
        T item = getItem(position);
        if (item != null) {
            return item.getViewType();
        }
        return super.getDataViewType(position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A view type with no registered layout yields -404.
        return layoutIds.get(viewType, -404);
    }
}
