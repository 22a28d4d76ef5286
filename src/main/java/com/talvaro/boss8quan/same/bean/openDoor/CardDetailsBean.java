package com.talvaro.boss8quan.same.bean.openDoor;

/**
 * Public fields only. start_date and end_date are longs here, unlike the strings used in
 * AddCardInfoBean.
 */
public class CardDetailsBean {

    public int card_id;

    public int card_type;

    public String user_name;

    public String card_number;

    public int lock_num;

    public long start_date;

    public long end_date;
}
