package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Holds three int counts, each of which is 0 until assigned.
 */
public class DoorInfoBean {

    public int gateway_nums;

    public int lock_nums;

    public int card_nums;
}
