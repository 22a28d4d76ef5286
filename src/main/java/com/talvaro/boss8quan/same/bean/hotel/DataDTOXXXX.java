/*
 * Holds a key, a value and a viewType, exposed as a MultiItem through getViewType.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

public class DataDTOXXXX implements MultiItem {
    private String key;
    private String value;
    private int viewType;
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public DataDTOXXXX() {}
    /**
     * Sets only viewType; key and value stay null until their setters run.
     */
    public DataDTOXXXX(int viewType) { this.viewType = viewType; }
}
