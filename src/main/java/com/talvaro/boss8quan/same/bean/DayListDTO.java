package com.talvaro.boss8quan.same.bean;

/** One day of HistoryExpendBean.day_list: the day (seconds) and what was consumed that day. */
public class DayListDTO {
    private long timestamp;
    private String cost_amount;

    public long getTimestamp() {
        return timestamp;
    }

    public String getCost_amount() {
        return cost_amount;
    }
}
