/*
 * Ten public string fields, so every value here, including amounts, status and is_app, is text
 * that callers must parse.
 */
package com.talvaro.boss8quan.same.bean;

public class WithdrawDetailBean {
    public String create_datetime;
    public String withdraw_type;
    public String operator_name;
    public String bill_number;
    public String settle_account_no;
    public String settle_apply_amount;
    public String status;
    public String error_note;
    public String site_id;
    public String is_app;
}
