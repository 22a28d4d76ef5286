/*
 * Holds five income figures as Strings: fang_income, member_income, total_income and the averages
 * curr_month_avg and pre_month_avg. Nothing here computes total_income from the parts or relates
 * the two averages, so each value is only what was set.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class IncomeDTO {
    /**
     * Because these are Strings, they may be null or non-numeric, so parse them with care before
     * comparing the current and previous month averages.
     */
    private String curr_month_avg;
    private String fang_income;
    private String member_income;
    private String pre_month_avg;
    private String total_income;

    public String getCurr_month_avg() {
        return curr_month_avg;
    }

    public String getFang_income() {
        return fang_income;
    }

    public String getMember_income() {
        return member_income;
    }

    public String getPre_month_avg() {
        return pre_month_avg;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setCurr_month_avg(String curr_month_avg) {
        this.curr_month_avg = curr_month_avg;
    }

    public void setFang_income(String fang_income) {
        this.fang_income = fang_income;
    }

    public void setMember_income(String member_income) {
        this.member_income = member_income;
    }

    public void setPre_month_avg(String pre_month_avg) {
        this.pre_month_avg = pre_month_avg;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }
}
