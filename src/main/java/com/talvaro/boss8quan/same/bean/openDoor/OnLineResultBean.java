package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Public fields only: an int status plus title and content strings.
 */
public class OnLineResultBean {

    public int status;

    public String title;

    public String content;
}
