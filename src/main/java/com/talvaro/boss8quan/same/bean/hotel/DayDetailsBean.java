/*
 * Holds a date string, a HeadDTO and a single ListDTO object, not a java.util.List; all three are
 * null until their setters run.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class DayDetailsBean {

    private String date;
    private HeadDTO head;
    private ListDTO list;

    public String getDate() {
        return date;
    }

    public HeadDTO getHead() {
        return head;
    }

    public ListDTO getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHead(HeadDTO head) {
        this.head = head;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

}
