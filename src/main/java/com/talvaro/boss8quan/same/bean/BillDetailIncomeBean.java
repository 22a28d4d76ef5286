/*
 * Income totals as strings, plus notes and content: groups of entries, each entry holding an item
 * name and a consume value.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BillDetailIncomeBean {

    public String cash_income;
    public String online_pay;
    public String total_income;
    public List<List<ContentBean>> content;
    public List<NoteBean> note;

    public static class ContentBean {

        public String item_consume;
        public String item_name;
    }
}
