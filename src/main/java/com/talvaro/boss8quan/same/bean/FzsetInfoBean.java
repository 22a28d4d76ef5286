/*
 * Settings info holding six String values, each private behind a plain getter and setter with no
 * conversion or validation. Because every value stays a String, any numeric use has to parse it
 * first.
 */
package com.talvaro.boss8quan.same.bean;

public class FzsetInfoBean {

    /**
     * The w_day_ fields and their day_ counterparts are stored independently; no setter updates
     * another field.
     */
    private String w_day_val;
    private String day_online;
    private String day_val;
    private String rate_val;
    private String note;
    private String w_day_online;

    public String getDay_online() {
        return day_online;
    }

    public String getDay_val() {
        return day_val;
    }

    public String getNote() {
        return note;
    }

    public String getRate_val() {
        return rate_val;
    }

    public String getW_day_online() {
        return w_day_online;
    }

    public String getW_day_val() {
        return w_day_val;
    }

    public void setDay_online(String day_online) {
        this.day_online = day_online;
    }

    public void setDay_val(String day_val) {
        this.day_val = day_val;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRate_val(String rate_val) {
        this.rate_val = rate_val;
    }

    public void setW_day_online(String w_day_online) {
        this.w_day_online = w_day_online;
    }

    public void setW_day_val(String w_day_val) {
        this.w_day_val = w_day_val;
    }
}
