/*
 * Mutable holder of a current percentage and a list of ListDTOXXX entries. The percentage is kept
 * as a String, so it is never checked as a number here.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ZhuFangPercentBean {

    private String curr_percent;
    private List<ListDTOXXX> list;

    public String getCurr_percent() {
        return curr_percent;
    }

    public List<ListDTOXXX> getList() {
        return list;
    }

    public void setCurr_percent(String curr_percent) {
        this.curr_percent = curr_percent;
    }

    public void setList(List<ListDTOXXX> list) {
        this.list = list;
    }
}
