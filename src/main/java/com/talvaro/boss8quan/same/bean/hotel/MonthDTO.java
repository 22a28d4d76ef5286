/*
 * Holds count and day as Strings beside a long date and a float v. Since text and numbers are
 * mixed, count must be parsed while v can be used directly, and the numeric fields read zero until
 * set.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class MonthDTO {
    private String count;
    private long date;
    private String day;
    private float v;

    public String getCount() {
        return count;
    }

    public long getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public float getV() {
        return v;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setV(float v) {
        this.v = v;
    }
}
