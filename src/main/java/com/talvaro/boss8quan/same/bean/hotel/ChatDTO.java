/*
 * Groups two MonthDTO lists, curr_month and pre_Month, with a DayListDTO list; each getter returns
 * its list itself, null until its setter runs.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ChatDTO {
    private List<MonthDTO> curr_month;
    private List<DayListDTO> day_list;
    /**
     * The capital M in pre_Month carries into getPre_Month and setPre_Month.
     */
    private List<MonthDTO> pre_Month;

    public List<MonthDTO> getCurr_month() {
        return curr_month;
    }

    public List<DayListDTO> getDay_list() {
        return day_list;
    }

    public List<MonthDTO> getPre_Month() {
        return pre_Month;
    }

    public void setCurr_month(List<MonthDTO> curr_month) {
        this.curr_month = curr_month;
    }

    public void setDay_list(List<DayListDTO> day_list) {
        this.day_list = day_list;
    }

    public void setPre_Month(List<MonthDTO> pre_Month) {
        this.pre_Month = pre_Month;
    }

}
