/*
 * Income detail whose totals are Strings, plus grouped content cells made of item name,
 * item_consume and an extend int.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BusinessIncomeDetailsBean {
    public String total_income;

    public List<List<ContentBean>> content;
    public String goods_income;
    public String fee_income;

    public static class ContentBean {
        /**
         * Same value, 1, as the EXTEND_ENABLED constant in the other ContentBean classes.
         */
        public static final int EXTEND_ENABLED = 1;
        public String item_consume;
        public String item_name;
        public int extend;
    }
}
