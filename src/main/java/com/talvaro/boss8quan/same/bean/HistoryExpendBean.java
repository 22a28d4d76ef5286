/*
 * Wraps a list of DayListDTO entries behind one getter and one setter.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class HistoryExpendBean {
    private List<DayListDTO> day_list;

    public List<DayListDTO> getDay_list() {
        return day_list;
    }

    public void setDay_list(List<DayListDTO> day_list) {
        this.day_list = day_list;
    }
}
