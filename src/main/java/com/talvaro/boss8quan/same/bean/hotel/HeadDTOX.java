/*
 * Holds curr_month, pre_month and fang_count as ints and fang_income as a float, and all four read
 * zero until set.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class HeadDTOX {
    private int curr_month;
    private int fang_count;
    /**
     * A float keeps about seven significant digits, so an income of 12345678.9 reads back as
     * 12345679.0, and sums of many values can drift.
     */
    private float fang_income;
    private int pre_month;

    public int getCurr_month() {
        return curr_month;
    }

    public int getFang_count() {
        return fang_count;
    }

    public float getFang_income() {
        return fang_income;
    }

    public int getPre_month() {
        return pre_month;
    }

    public void setCurr_month(int curr_month) {
        this.curr_month = curr_month;
    }

    public void setFang_count(int fang_count) {
        this.fang_count = fang_count;
    }

    public void setFang_income(float fang_income) {
        this.fang_income = fang_income;
    }

    public void setPre_month(int pre_month) {
        this.pre_month = pre_month;
    }
}
