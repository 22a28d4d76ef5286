/*
 * Holds one dated entry: a date String, int begin and end values, a display String, an int type
 * and two int counts, all read and replaced unchanged.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class DataDTO {
    /**
     * begin_time and end_time are ints unrelated to the date String; nothing checks that
     * begin_time is not after end_time, and both read 0 when unset.
     */
    private int begin_time;
    private String date;
    private int end_time;
    private String show;
    private int type;
    private int yiding;
    private int yizhu;

    public int getBegin_time() {
        return begin_time;
    }

    public String getDate() {
        return date;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getShow() {
        return show;
    }

    public int getType() {
        return type;
    }

    public int getYiding() {
        return yiding;
    }

    public int getYizhu() {
        return yizhu;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYiding(int yiding) {
        this.yiding = yiding;
    }

    public void setYizhu(int yizhu) {
        this.yizhu = yizhu;
    }

}
