/*
 * Extends the envelope with itself as the payload type, so msg holds another ReceiverDutyBean
 * alongside these site and shift fields.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class ReceiverDutyBean extends ReceiverBaseBean<ReceiverDutyBean> implements Serializable{
    public String site_id;
    public String site_name;
    public int shift_time;
    public int shift_money;
    public int type;
}
