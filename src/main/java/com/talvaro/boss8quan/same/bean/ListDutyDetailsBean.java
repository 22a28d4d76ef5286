/*
 * One duty record holding get_user and shift_user, last_shift_time as a String, cashier name and
 * type, the int flags is_last_remain_money and is_show_robot, and grouped item pairs. Every field
 * is private with a plain getter and setter, and nothing here converts or validates any value.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class ListDutyDetailsBean {

    private String get_user;
    /**
     * Kept as a String here, while MessageBean holds last_shift_time as a long.
     */
    private String last_shift_time;
    private String shift_user;
    /**
     * These two ints carry flags as numbers, and the class does not limit them to 0 or 1.
     */
    private int is_last_remain_money;
    private int is_show_robot;
    private int cashier_type;
    private String cashier_name;
    /**
     * Nested lists in which each inner list is one group of ItemDataBean pairs; the field is null
     * until it is set.
     */
    private List<List<ItemDataBean>> item_data;

    public String getCashier_name() {
        return cashier_name;
    }

    public int getCashier_type() {
        return cashier_type;
    }

    public String getGet_user() {
        return get_user;
    }

    public int getIs_last_remain_money() {
        return is_last_remain_money;
    }

    public int getIs_show_robot() {
        return is_show_robot;
    }

    public List<List<ItemDataBean>> getItem_data() {
        return item_data;
    }

    public String getLast_shift_time() {
        return last_shift_time;
    }

    public String getShift_user() {
        return shift_user;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public void setCashier_type(int cashier_type) {
        this.cashier_type = cashier_type;
    }

    public void setGet_user(String get_user) {
        this.get_user = get_user;
    }

    public void setIs_last_remain_money(int is_last_remain_money) {
        this.is_last_remain_money = is_last_remain_money;
    }

    public void setIs_show_robot(int is_show_robot) {
        this.is_show_robot = is_show_robot;
    }

    public void setItem_data(List<List<ItemDataBean>> item_data) {
        this.item_data = item_data;
    }

    public void setLast_shift_time(String last_shift_time) {
        this.last_shift_time = last_shift_time;
    }

    public void setShift_user(String shift_user) {
        this.shift_user = shift_user;
    }

    /**
     * Both values are Strings, unlike HomeBean.HeadDataBean, where item_consume is a double.
     */
    public static class ItemDataBean {

        private String item_consume;
        private String item_name;

        public String getItem_consume() {
            return item_consume;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_consume(String item_consume) {
            this.item_consume = item_consume;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
