/*
 * Holds two totals as strings and a list of dated rows of the nested ListDataBean type. The
 * getters and setters store and return values unchanged.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class VipSurveyBean {

    private String month_total;
    private String vip_total;
    /**
     * Null until set. The list is stored by reference.
     */
    private List<ListDataBean> list_data;

    public String getMonth_total() {
        return month_total;
    }

    public String getVip_total() {
        return vip_total;
    }

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public void setMonth_total(String month_total) {
        this.month_total = month_total;
    }

    public void setVip_total(String vip_total) {
        this.vip_total = vip_total;
    }

    public void setList_data(List<ListDataBean> list_data) {
        this.list_data = list_data;
    }

    public static class ListDataBean {

        /**
         * The row date is a long while the count beside it is a string, and this class does not
         * convert either one.
         */
        private long date;
        private String add_vip;

        public long getDate() {
            return date;
        }

        public String getAdd_vip() {
            return add_vip;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setAdd_vip(String add_vip) {
            this.add_vip = add_vip;
        }
    }
}
