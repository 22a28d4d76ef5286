/*
 * List item that reports itemType through MultiItem.getViewType and carries two text fields.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

public class DataDTOX implements MultiItem {

    private String item_consume;
    private String item_name;
    /**
     * No setter exists, so this is fixed after construction: the no-argument constructor leaves it
     * 0, the three-argument one sets it.
     */
    private int itemType = 0;

    public DataDTOX() {
    }

    /**
     * Parameters run item_name before item_consume, the reverse of the field order.
     */
    public DataDTOX(int itemType, String item_name, String item_consume) {
        this.itemType = itemType;
        this.item_name = item_name;
        this.item_consume = item_consume;
    }

    public String getItem_consume() {
        return item_consume;
    }

    public String getItem_name() {
        return item_name;
    }

    @Override
    public int getViewType() {
        return this.itemType;
    }

    public void setItem_consume(String item_consume) {
        this.item_consume = item_consume;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
