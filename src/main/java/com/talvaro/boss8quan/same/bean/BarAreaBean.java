/*
 * Area name and id, plus a check flag and a transient isHint flag.
 */
package com.talvaro.boss8quan.same.bean;

public class BarAreaBean {
    public String area_name;
    public String area_id;
    public boolean check;
    public transient boolean isHint;

}
