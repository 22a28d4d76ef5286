package com.talvaro.boss8quan.same.bean;

import java.util.List;

/** One section of a handover bill: its row type and its tables (request 70). */
public class ContentDTO {
    private String name;
    private String value;
    private int type;
    private List<List<ListDTO>> list;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public List<List<ListDTO>> getList() {
        return list;
    }
}
