/*
 * Pairs a date string with a DataDTO list. Both stay null until set, and nothing ties the list's
 * contents to the date.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class FutureRoomNumBean {

    private List<DataDTO> data;
    private String date;

    public List<DataDTO> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
