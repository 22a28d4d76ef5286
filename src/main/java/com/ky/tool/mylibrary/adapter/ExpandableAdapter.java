/*
 * Multi-type adapter whose list holds expandable items followed by their children, with binding
 * routed to one of two subclass hooks. flattenExpandableItems builds such a list: entries that are
 * not MultiItem are dropped, and each ExpandableItem is followed by all its child items, one level
 * deep, so [A with children c1 and c2, B] becomes [A, c1, c2, B]. convert sends an item to
 * convertExpandableItem only when its view type is 4100 and it is an ExpandableItem; every other
 * item goes to convertItem.
 */
package com.ky.tool.mylibrary.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ky.tool.mylibrary.adapter.node.ExpandableItem;
import com.ky.tool.mylibrary.adapter.node.MultiItem;
import com.ky.tool.mylibrary.tool.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableAdapter<VH extends BaseViewHolder> extends MultiItemAdapter<MultiItem, VH> {

    public static List<MultiItem> flattenExpandableItems (List list) {
        // Null or empty input yields null rather than an empty list.
        if (CollectionUtils.isEmpty(list)) return null;
        List<MultiItem> result = new ArrayList<MultiItem>();

        int size = list.size();
        MultiItem multiItem;
        Object object;
        for (int index = 0; index < size; index++) {
            object = list.get(index);
            if(!(object instanceof MultiItem)) continue;
            multiItem = (MultiItem) object;
            result.add(multiItem);
            if(multiItem instanceof ExpandableItem) {
                result.addAll(((ExpandableItem) multiItem).getChildItems());
            }
        }

        return result;
    }


    public ExpandableAdapter(@Nullable List<MultiItem> data) {
        super(data);
    }

    @Override
    protected final void convert(@NonNull VH holder, @Nullable MultiItem item, int position) {
        // 4100 marks an expandable item
        if (item.getViewType() == 4100 && item instanceof ExpandableItem) {
            convertExpandableItem(holder, item, position);
        } else {
            convertItem(holder, item, position);
        }
    }

    protected abstract void convertItem(@NonNull VH holder, @Nullable MultiItem item, int position);

    protected abstract void convertExpandableItem(@NonNull VH holder, @Nullable MultiItem item, int position);
}
