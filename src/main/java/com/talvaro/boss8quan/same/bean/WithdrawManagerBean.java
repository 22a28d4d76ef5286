/*
 * Holds withdrawal totals, int switches, text, a head list, and a content list of ContentBean
 * items. Each item's type is one of the seven int constants.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawManagerBean {

    public String withdrawal_amount_online;
    public String withdrawal_amount_robort;
    public int is_show_online;
    public int is_show_robot;
    public int is_show_robot_log;
    public int is_open_pay;
    public String note;
    public String tip;
    public List<HeadBean> head;
    /**
     * content starts as an empty list, so callers can add to it at once. head stays null until it
     * is set.
     */
    public List<ContentBean> content = new ArrayList<>();

    public static class HeadBean {

        public String item_name;
        public String item_consume;
    }

    public static class ContentBean {

        public String title;
        public String info;
        public int type;
        public int is_show_tip;

        public ContentBean(String title, String info, int type) {
            this.title = title;
            this.info = info;
            this.type = type;
        }

        /**
         * The type constants run from 0 to 6. Nothing here checks that a constructed ContentBean
         * uses one of them, and is_show_tip reads 0 because the constructor does not set it.
         */
        public static final int ADD_BLANK = 0;
        public static final int COMPLETE_INFO = 1;
        public static final int WITHDRAW = 2;
        public static final int BLANK_INFO = 3;
        public static final int PERFECT_INFO = 4;
        public static final int ROBOT_INFO = 5;
        public static final int ROBOT_WITHDRAW = 6;
    }
}
