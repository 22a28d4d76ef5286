package com.talvaro.boss8quan.same.bean;

/** A saved information post opened for editing (request 58). */
public class EditReleaseBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
