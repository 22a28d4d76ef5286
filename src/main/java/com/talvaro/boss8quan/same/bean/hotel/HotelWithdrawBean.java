/*
 * Pairs a date with RecordItem rows. RecordItem is static, so rows can be created without an outer
 * instance, and money stays a String.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class HotelWithdrawBean {
    public String date;
    public List<RecordItem> data;

    public static class RecordItem {
        public String datetime;
        public String id;
        public String money;
        public String operator;
        public String status;
        public String title;
    }
}
