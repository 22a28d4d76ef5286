/*
 * Holds a monthly rebate summary as two strings plus a list of detail rows of the nested ListBean
 * type. All values, including amounts and times, are kept as strings and pass through the getters
 * and setters unchanged, so formatting and parsing are left to callers. The list is stored by
 * reference and is null until set.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class RebateRecordBean {

    private String back_money;
    private String back_month;
    /**
     * No check ties the rows in this list to back_month or makes their amounts add up to
     * back_money.
     */
    private List<ListBean> list;

    public String getBack_money() {
        return back_money;
    }

    public String getBack_month() {
        return back_month;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setBack_money(String back_money) {
        this.back_money = back_money;
    }

    public void setBack_month(String back_month) {
        this.back_month = back_month;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One detail row. It is static, so instances stand alone without an outer RebateRecordBean.
     */
    public static class ListBean {

        /**
         * The four time-like fields are separate strings, and no ordering is enforced between
         * them.
         */
        private String audit_time;
        private String back_amount;
        private String count_time;
        private String date;
        private String end_time;
        private String pay_amount;
        private String site_name;
        /**
         * Status is free text here, and this class defines no allowed values for it.
         */
        private String status;

        public String getAudit_time() {
            return audit_time;
        }

        public String getBack_amount() {
            return back_amount;
        }

        public String getCount_time() {
            return count_time;
        }

        public String getDate() {
            return date;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getStatus() {
            return status;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public void setBack_amount(String back_amount) {
            this.back_amount = back_amount;
        }

        public void setCount_time(String count_time) {
            this.count_time = count_time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
