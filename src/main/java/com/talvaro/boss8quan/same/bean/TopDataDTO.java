package com.talvaro.boss8quan.same.bean;

/** One head figure of a handover bill (request 70). */
public class TopDataDTO {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
