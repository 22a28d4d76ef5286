/*
 * Holds count and income as Strings rather than numbers, so callers must parse them and handle
 * null or non-numeric text themselves.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class HeadDTOXX {
    private String count;
    private String income;

    public String getCount() {
        return count;
    }

    public String getIncome() {
        return income;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
