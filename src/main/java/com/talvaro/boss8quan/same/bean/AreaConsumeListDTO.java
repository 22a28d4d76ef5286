/*
 * Holds one consumption row as four text fields, each with a plain getter and setter, and performs
 * no parsing or checks. ExpendInfoBean uses this one type for both its area list and its client
 * list.
 */
package com.talvaro.boss8quan.same.bean;

public class AreaConsumeListDTO {
    private String area_name;
    private String client_name;
    /**
     * The amount and rate stay as text, so any numeric formatting or comparison happens elsewhere.
     */
    private String cost_amount;
    private String rate;

    public String getArea_name() {
        return area_name;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public String getRate() {
        return rate;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
