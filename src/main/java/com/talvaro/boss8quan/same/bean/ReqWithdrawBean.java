/*
 * Holds withdrawal values as public fields. The money, service charge and maximum are floats, so
 * they carry binary rounding error.
 */
package com.talvaro.boss8quan.same.bean;

public class ReqWithdrawBean {

    public float money;
    public String bank_id;
    public int pay_type;
    public String bank_name;
    public String bank_text;
    public String card_type;
    public float service_charge_money;
    public String tips;

    public float max_money;
    public String max_money_text;
}
