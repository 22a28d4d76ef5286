/*
 * Stores a record of several names, a paper_id, and money and time values, all as strings behind
 * getters and setters. Every getter returns its field unchanged and every setter overwrites it
 * without parsing. Money and times therefore keep the text form they were given, and callers must
 * parse them. Any field that is not set stays null.
 */
package com.talvaro.boss8quan.same.bean;

public class OperationBean {

    /**
     * The money values here are strings, not numbers, so any arithmetic on them needs a parse step
     * that can fail on malformed text.
     */
    private String edit_time;
    private String last_add_money;
    private String edit_money;
    private String user_name;
    private String client_name;
    private String cashier_name;
    private String paper_id;
    private String operator_name;
    private String send_time;

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    /**
     * This field is declared apart from the others, after the send_time accessors. Its position
     * has no effect on behavior.
     */
    private String send_money;

    public String getSend_money() {
        return send_money;
    }

    public void setSend_money(String send_money) {
        this.send_money = send_money;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public String getLast_add_money() {
        return last_add_money;
    }

    public String getEdit_money() {
        return edit_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getCashier_name() {
        return cashier_name;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public void setLast_add_money(String last_add_money) {
        this.last_add_money = last_add_money;
    }

    public void setEdit_money(String edit_money) {
        this.edit_money = edit_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }
}
