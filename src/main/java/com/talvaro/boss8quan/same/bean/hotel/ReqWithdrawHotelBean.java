/*
 * Holds public bank fields, display texts and money limits. canGetMoney and max_money are floats,
 * so values such as 0.1 are stored only approximately.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ReqWithdrawHotelBean {
    public int is_show_online;
    public String card_type;
    public String bank_name;
    public String bank_id;
    public String bank_no;
    public String bank_text;

    public int is_open_pay;//1开启立即支付，0正常流程
    public float canGetMoney;
    public String tip;
    public List<DataDTOX> head;
    public float max_money;
    public String max_money_text;
}
