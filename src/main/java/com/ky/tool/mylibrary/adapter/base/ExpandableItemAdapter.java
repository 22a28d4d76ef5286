/*
 * Multi-type adapter over MultiItem entries that starts with no list; items are added later.
 */
package com.ky.tool.mylibrary.adapter.base;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

/**
 * 描述: 可展开项目配适员
 */
public abstract class ExpandableItemAdapter<VH extends MyViewHolder>
        extends MultiItemAdapter<MultiItem, VH> {

    protected ExpandableItemAdapter() {
        super(null);
    }

}
