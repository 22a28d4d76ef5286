/*
 * Day entry used by ChatDTOX: a long date plus an income and a sale count, both Strings.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class DayListDTOX {
    private long date;
    private String fang_income;
    /**
     * Being a String, the sale count reads null rather than 0 when unset and needs parsing before
     * arithmetic.
     */
    private String fang_sale_count;

    public long getDate() {
        return date;
    }

    public String getFang_income() {
        return fang_income;
    }

    public String getFang_sale_count() {
        return fang_sale_count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFang_income(String fang_income) {
        this.fang_income = fang_income;
    }

    public void setFang_sale_count(String fang_sale_count) {
        this.fang_sale_count = fang_sale_count;
    }
}
