/*
 * Holds a payment summary as plain fields with getters and setters: three double totals, two
 * double daily averages, a float named fazhi, and two lists of per-date rows of the nested
 * ListDataBean type. No method computes anything. Each getter returns its stored field and each
 * setter replaces it, so the lists are shared by reference with whoever set them and stay null
 * until a setter runs. The totals are doubles while the row amounts are floats, so a caller's sum
 * of the rows may not match a total exactly.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class OnlinePaymentBean {

    private double total_real;
    private double total_back;
    private double total_pay;
    private double avg_day;
    private double last_avg_day;
    private float fazhi;
    /**
     * Both lists hold the same row type. Nothing here checks that they have the same length or
     * cover matching dates.
     */
    private List<ListDataBean> list_data;
    private List<ListDataBean> last_list_data;

    public double getTotal_real() {
        return total_real;
    }

    public double getTotal_back() {
        return total_back;
    }

    public double getTotal_pay() {
        return total_pay;
    }

    public double getAvg_day() {
        return avg_day;
    }

    public double getLast_avg_day() {
        return last_avg_day;
    }

    public float getFazhi() {
        return fazhi;
    }

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public List<ListDataBean> getLast_list_data() {
        return last_list_data;
    }

    public void setTotal_real(double total_real) {
        this.total_real = total_real;
    }

    public void setTotal_back(double total_back) {
        this.total_back = total_back;
    }

    public void setTotal_pay(double total_pay) {
        this.total_pay = total_pay;
    }

    public void setAvg_day(double avg_day) {
        this.avg_day = avg_day;
    }

    public void setLast_avg_day(double last_avg_day) {
        this.last_avg_day = last_avg_day;
    }

    public void setFazhi(float fazhi) {
        this.fazhi = fazhi;
    }

    public void setList_data(List<ListDataBean> list_data) {
        this.list_data = list_data;
    }

    public void setLast_list_data(List<ListDataBean> last_list_data) {
        this.last_list_data = last_list_data;
    }

    /**
     * Row type shared by list_data and last_list_data. It is static, so a row can be created
     * without an outer OnlinePaymentBean.
     */
    public static class ListDataBean {

        private float real_income;
        private float pay_money;
        private float back_money;
        /**
         * The date is a bare int, and its format is whatever the code that fills it uses. This
         * class neither checks nor converts it.
         */
        private int date;

        public float getReal_income() {
            return real_income;
        }

        public float getPay_money() {
            return pay_money;
        }

        public float getBack_money() {
            return back_money;
        }

        public int getDate() {
            return date;
        }

        public void setReal_income(float real_income) {
            this.real_income = real_income;
        }

        public void setPay_money(float pay_money) {
            this.pay_money = pay_money;
        }

        public void setBack_money(float back_money) {
            this.back_money = back_money;
        }

        public void setDate(int date) {
            this.date = date;
        }
    }
}
