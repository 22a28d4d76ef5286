/*
 * Describes one member through eight String fields: _id, phone, level, paper_id, paper_name and
 * three amounts, cash_account, give_account and total_account. Every method is a plain getter or
 * setter, so no field is checked or formatted here.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class MemberInfoDTO {
    private String cash_account;
    private String give_account;
    private String level;
    private String paper_id;
    private String paper_name;
    private String phone;
    /**
     * total_account is stored separately and is not computed from cash_account and give_account. A
     * total of 150 beside parts of 100 and 40 would therefore pass through unchanged.
     */
    private String total_account;
    private String _id;

    public String getCash_account() {
        return cash_account;
    }

    public String getGive_account() {
        return give_account;
    }

    public String getLevel() {
        return level;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotal_account() {
        return total_account;
    }

    /**
     * The _id accessors are get_id and set_id, which match the field name with its underscore.
     */
    public String get_id() {
        return _id;
    }

    public void setCash_account(String cash_account) {
        this.cash_account = cash_account;
    }

    public void setGive_account(String give_account) {
        this.give_account = give_account;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotal_account(String total_account) {
        this.total_account = total_account;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
