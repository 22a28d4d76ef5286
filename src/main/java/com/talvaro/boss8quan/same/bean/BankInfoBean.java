/*
 * A serializable holder of bank account details; every field is a String except is_show_tip, which
 * is an int.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class BankInfoBean implements Serializable {
    public String account_type;
    public String bank_owner;
    public String paper_id;
    public String bank_no;
    public String bank_name;
    public String site_id;
    public String bank_card_type;
    public String union_no;
    public int is_show_tip;
}
