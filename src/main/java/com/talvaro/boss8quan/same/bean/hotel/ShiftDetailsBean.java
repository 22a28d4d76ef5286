/*
 * Mutable holder that pairs an item name and an int type with a list of DataDTOX entries. The
 * setter stores the list reference it is given and the getter returns that same reference.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ShiftDetailsBean {

    private String item_name;
    private int type;
    private List<DataDTOX> data;

    public String getItem_name() {
        return item_name;
    }

    public int getType() {
        return type;
    }

    public List<DataDTOX> getData() {
        return data;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<DataDTOX> data) {
        this.data = data;
    }
}
