/*
 * Bill summary fields: total_money is a float, date is a long, and the other amounts are strings.
 */
package com.talvaro.boss8quan.same.bean;

public class BillBean {

    public float total_money;
    public String online_money;
    public String shift_money;
    public long date;
    public String msg;
    public String turn_money;
    public String last_shift_remain;

}
