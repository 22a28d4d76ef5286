/*
 * Holds a long date, an int day and a float percent. date is a long, so it can hold values past
 * the int limit of 2147483647, and all three read zero when unset.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ListDTOXXX {
    private long date;
    private int day;
    private float percent;

    public long getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public float getPercent() {
        return percent;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
