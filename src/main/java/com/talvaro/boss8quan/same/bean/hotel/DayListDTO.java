/*
 * Holds one day's entry: a long date and three incomes kept as Strings.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class DayListDTO {
    /**
     * date is a long and reads 0 until set.
     */
    private long date;
    /**
     * The incomes are text, so they must be parsed before summing; compared as Strings, "9" sorts
     * after "10".
     */
    private String day_income;
    private String fang_income;
    private String member_income;

    public long getDate() {
        return date;
    }

    public String getDay_income() {
        return day_income;
    }

    public String getFang_income() {
        return fang_income;
    }

    public String getMember_income() {
        return member_income;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay_income(String day_income) {
        this.day_income = day_income;
    }

    public void setFang_income(String fang_income) {
        this.fang_income = fang_income;
    }

    public void setMember_income(String member_income) {
        this.member_income = member_income;
    }
}
