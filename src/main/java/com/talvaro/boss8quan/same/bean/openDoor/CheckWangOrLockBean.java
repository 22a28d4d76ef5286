package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Public fields only, holding a mac string and an int is_add value.
 */
public class CheckWangOrLockBean {

    public String mac;

    public int is_add;
}
