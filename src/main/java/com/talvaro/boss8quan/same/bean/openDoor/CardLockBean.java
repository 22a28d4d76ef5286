package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Public fields only. The box and lock identifiers are strings, and is_add is an int.
 */
public class CardLockBean {

    public String box_id;

    public String box_name;

    public String lock_id;

    public String lock_name;

    public int is_add;
}
