/*
 * Detail table made of a note, a list of header cells and grouped content cells, each cell pairing
 * an item name with an item_consume value held as a String.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BarDetailBean {
    public String note;
    public List<HeadBean> head;
    /**
     * A list of lists, where each inner list is one group of ContentBean cells.
     */
    public List<List<ContentBean>> content;

    public static class HeadBean {
        public String item_consume;
        public String item_name;
    }

    public static class ContentBean {
        public static final int EXTEND_ENABLED = 1;
        public String item_consume;
        public String item_name;
        public int extend;
    }
}
