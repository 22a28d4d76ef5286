package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Public fields with no methods. The ints stay 0 and the strings null until assigned.
 */
public class AddWangInfoBean {

    public int site_uid;
    public String server_ip;
    public int server_port;
    public String bar_user_pwd;
    public String msg;
}
