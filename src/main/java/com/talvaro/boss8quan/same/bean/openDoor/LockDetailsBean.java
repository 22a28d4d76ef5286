package com.talvaro.boss8quan.same.bean.openDoor;

import java.io.Serializable;

/**
 * Serializable holder of one lock's details. Every field is a String except electric, which is an
 * int.
 */
public class LockDetailsBean implements Serializable {

    public String box_name;

    public String lock_name;

    public String lock_data;

    public int electric;

    public String lock_no;

    public String mac;

    public String sn;

    public String mode_name;



}
