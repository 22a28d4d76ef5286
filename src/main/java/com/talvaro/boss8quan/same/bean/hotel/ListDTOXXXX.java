/*
 * A titled value row, exposed as a MultiItem through its viewType, that can also carry a list of
 * rows of the same type.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

import java.util.List;

public class ListDTOXXXX implements MultiItem {
    private String title;
    private String value;
    private int viewType;
    /**
     * Public and null unless the (viewType, list) constructor or a caller sets it; no getter or
     * setter wraps it.
     */
    public List<ListDTOXXXX> list;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public ListDTOXXXX() {}
    public ListDTOXXXX(int viewType) { this.viewType = viewType; }
    public ListDTOXXXX(int viewType, List<ListDTOXXXX> list) { this.viewType = viewType; this.list = list; }
    public ListDTOXXXX(int viewType, String title, String value) { this.viewType = viewType; this.title = title; this.value = value; }
}
