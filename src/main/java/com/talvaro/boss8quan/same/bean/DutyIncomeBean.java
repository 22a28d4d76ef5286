/*
 * Duty income data forming a two-level list: each ContentBean is an expandable cashier entry whose
 * children are its CashierColumnBean rows.
 */
package com.talvaro.boss8quan.same.bean;

import com.ky.tool.mylibrary.adapter.node.ExpandableItem;
import com.ky.tool.mylibrary.adapter.node.MultiItem;

import java.util.List;

public class DutyIncomeBean {

    public String all_money;
    public List<NoteBean> note;
    public List<ContentBean> content;

    public static class ContentBean implements ExpandableItem<CashierColumnBean> {

        public String cashier_name;
        public List<CashierColumnBean> cashier_column;

        @Override
        public List<CashierColumnBean> getChildItems() {
            // Returns the cashier_column field itself, so the result is null when that field was
            // never filled.
            return cashier_column;
        }

        @Override
        public int getViewType() {
            // Parent rows report view type 4100 and CashierColumnBean children report 4101, so the
            // two levels carry distinct view types.
            return 4100;
        }
    }

    public static class CashierColumnBean implements MultiItem {
        public int item_type;
        public String item_content;
        public String item_name;
        public String item_consume;

        @Override
        public int getViewType() {
            return 4101;
        }
    }
}
