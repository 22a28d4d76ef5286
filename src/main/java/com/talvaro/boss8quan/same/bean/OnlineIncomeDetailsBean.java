/*
 * Online income detail made of three double totals and grouped content cells that carry a name,
 * item_consume and an extend int.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class OnlineIncomeDetailsBean {
    public double total_pay;
    public double total_back;
    /**
     * total_real is stored as received and is not derived here from total_pay and total_back.
     */
    public double total_real;
    public List<List<ContentBean>> content;

    public static class ContentBean {
        public static final int EXTEND_ENABLED = 1;
        public String item_consume;
        public String item_name;
        public int extend;
    }
}
