package com.ky.tool.mylibrary.adapter.base;

import com.ky.tool.mylibrary.adapter.node.ExpandableItem;
import com.ky.tool.mylibrary.adapter.node.MultiItem;
import com.ky.tool.mylibrary.tool.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 分段视图配适器
 */
public abstract class SectionAdapter<VH extends MyViewHolder>
        extends MultiItemAdapter<MultiItem, VH> {

    /**
     *
     * @param sectionHeadResId 组头部布局
     * @param sectionContentResId 组内容布局id
     * @param data 数据
     */
    public SectionAdapter(int sectionHeadResId, int sectionContentResId, List<MultiItem> data) {
        super(data);
        //组头部
        registerLayoutId(4100, sectionHeadResId);
        //组内容
        registerLayoutId(4101, sectionContentResId);
    }

    /**
     * Returns null for empty input. Elements that are not MultiItem are dropped. Children of
     * an ExpandableItem are placed right after their parent and are not expanded further.
     */
    public static List<MultiItem> flattenItems(List items){
        if(CollectionUtils.isEmpty(items)){
            return null;
        }

        List<MultiItem> result = new ArrayList<>();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Object items1 = items.get(i);
            if(items1 instanceof MultiItem){
                MultiItem entity = (MultiItem) items1;
                result.add(entity);
                if (entity instanceof ExpandableItem){
                    result.addAll(((ExpandableItem)entity).getChildItems());
                }
            }
        }
        return result;
    }

    @Override
    protected final void convert(VH holder, MultiItem item, int position) {
        // Header binding needs both type 4100 and an ExpandableItem. Anything else, including a
        // 4100 item that is not expandable, is bound as a child.
        if(item.getViewType() == 4100 && item instanceof ExpandableItem){
            bindHeader(holder, item, position);
        }else {
            bindChild(holder, item, position);
        }
    }

    protected abstract void bindHeader(VH holder, MultiItem item, int position);

    protected abstract void bindChild(VH holder, MultiItem item, int position);
}
