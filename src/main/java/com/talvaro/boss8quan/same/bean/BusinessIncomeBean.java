/*
 * Income summary with totals split into online, fee, goods and cash, avg_day and last_avg_day, and
 * two per-day lists, list_data and last_list_data.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BusinessIncomeBean {
    public float fazhi;
    public double total_income;
    public double online_income;
    public double fee_income;
    public double avg_day;
    public double last_avg_day;
    public double goods_income;
    public double cash_income;
    public List<ListDataBean> last_list_data;
    public List<ListDataBean> list_data;

    /**
     * One day's entry holding a long date, a float day_income and double fee and goods amounts.
     */
    public static class ListDataBean {

        public long date;
        public float day_income;
        public double fee_income;
        public double goods_income;
    }
}
