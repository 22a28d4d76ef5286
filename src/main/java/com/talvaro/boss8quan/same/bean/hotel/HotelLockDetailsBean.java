/*
 * Lists one lock's identifiers and place data as public fields with no accessors. These cover the
 * lou, ceng and fang ids and names, lou_xuhao, mac, sn, lock_code and lock_data, and the int
 * fields default to 0.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class HotelLockDetailsBean {
    public String ceng_id;
    public String ceng_name;
    public String fang_id;
    public String fang_name;
    public String id;
    public String lock_code;
    public String lock_data;
    public int lock_electricity;
    public String lock_name;
    public String lou_id;
    public String lou_name;
    public int lou_xuhao;
    public String mac;
    public String sn;
}
