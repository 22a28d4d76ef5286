package com.talvaro.boss8quan.same.bean;

/** The answer to saving or publishing an information post (request 57). */
public class ReleaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
