package com.ky.tool.mylibrary.adapter.node;

import java.util.List;

/**
 * 可展开子项的类型
 */
public interface ExpandableItem<T extends MultiItem> extends MultiItem{
    /**
     * 返回子项
     *
     * @return 子项列表
     */
    List<T> getChildItems();
}
