package com.talvaro.boss8quan.same.bean;

/** One tip line under a handover bill's head (request 70). */
public class TopTipsDTO {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
