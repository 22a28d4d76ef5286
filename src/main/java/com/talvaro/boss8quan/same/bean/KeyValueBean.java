package com.talvaro.boss8quan.same.bean;

/**
 * One label/value row; type 1 marks a row the detail screen skips.
 */
public class KeyValueBean {
    public String key;
    public String value;
    public int type;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
