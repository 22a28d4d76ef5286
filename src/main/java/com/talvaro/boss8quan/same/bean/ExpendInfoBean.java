/*
 * Gathers an expense summary into one object. It holds two row lists built from the same row type,
 * one for areas and one for clients, plus a list of monthly history entries. It also holds three
 * headline figures kept as text. Each field has a plain getter and setter, and nothing is computed
 * or checked on set.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class ExpendInfoBean {
    private List<AreaConsumeListDTO> area_consume_list;
    /**
     * The client list reuses AreaConsumeListDTO, so each client row also carries an area_name
     * field next to client_name.
     */
    private List<AreaConsumeListDTO> client_consume_list;
    private List<HistoryMonthListDTO> history_month_list;
    /**
     * These three figures are held as unparsed strings, and no formatting or default value is
     * applied here.
     */
    private String last_month_avg;
    private String this_month_avg;
    private String yesterday_consume;

    public List<AreaConsumeListDTO> getArea_consume_list() {
        return area_consume_list;
    }

    public List<AreaConsumeListDTO> getClient_consume_list() {
        return client_consume_list;
    }

    public List<HistoryMonthListDTO> getHistory_month_list() {
        return history_month_list;
    }

    public String getLast_month_avg() {
        return last_month_avg;
    }

    public String getThis_month_avg() {
        return this_month_avg;
    }

    public String getYesterday_consume() {
        return yesterday_consume;
    }

    public void setArea_consume_list(List<AreaConsumeListDTO> area_consume_list) {
        this.area_consume_list = area_consume_list;
    }

    public void setClient_consume_list(List<AreaConsumeListDTO> client_consume_list) {
        this.client_consume_list = client_consume_list;
    }

    public void setHistory_month_list(List<HistoryMonthListDTO> history_month_list) {
        this.history_month_list = history_month_list;
    }

    public void setLast_month_avg(String last_month_avg) {
        this.last_month_avg = last_month_avg;
    }

    public void setThis_month_avg(String this_month_avg) {
        this.this_month_avg = this_month_avg;
    }

    public void setYesterday_consume(String yesterday_consume) {
        this.yesterday_consume = yesterday_consume;
    }
}
