package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Holds a single public lock_name string.
 */
public class WangLockBean {

    public String lock_name;
}
