package com.talvaro.boss8quan.same.bean;

/** One row of a table inside a handover bill section (request 70). */
public class ListDTO {
    private String name;
    private String value;
    private int type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
