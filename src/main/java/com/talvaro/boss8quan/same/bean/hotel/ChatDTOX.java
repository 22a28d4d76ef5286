/*
 * Same shape as ChatDTO, two MonthDTO lists and one day list, except that day_list holds
 * DayListDTOX entries, which carry fang_sale_count in place of the day_income and member_income of
 * DayListDTO.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ChatDTOX {

    private List<MonthDTO> curr_month;
    private List<DayListDTOX> day_list;
    private List<MonthDTO> pre_Month;

    public List<MonthDTO> getCurr_month() {
        return curr_month;
    }

    public List<DayListDTOX> getDay_list() {
        return day_list;
    }

    public List<MonthDTO> getPre_Month() {
        return pre_Month;
    }

    public void setCurr_month(List<MonthDTO> curr_month) {
        this.curr_month = curr_month;
    }

    public void setDay_list(List<DayListDTOX> day_list) {
        this.day_list = day_list;
    }

    public void setPre_Month(List<MonthDTO> pre_Month) {
        this.pre_Month = pre_Month;
    }

}
