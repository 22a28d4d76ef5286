package com.talvaro.boss8quan.same.bean.hotel;

/**
 * One hotel shift handover in the list: when it happened, its summary and the id its bill is asked by.
 */
public class ShiftBillHotelBean {
    private String id;
    private String msg;
    private String shifttime;

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getShifttime() {
        return shifttime;
    }
}
