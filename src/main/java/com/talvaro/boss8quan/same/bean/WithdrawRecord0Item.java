/*
 * Two-level list item for an expandable adapter. The group returns its content list as children
 * and reports view type 0x1004, while each RecordItem child reports 0x1005. The two distinct
 * values let the adapter tell groups from children.
 */
package com.talvaro.boss8quan.same.bean;

import com.ky.tool.mylibrary.adapter.node.ExpandableItem;
import com.ky.tool.mylibrary.adapter.node.MultiItem;

import java.util.List;

public class WithdrawRecord0Item implements ExpandableItem<WithdrawRecord0Item.RecordItem> {
    public String title;
    public List<RecordItem> content;

    @Override
    public List<RecordItem> getChildItems() {
        // Returns the list itself, so changes to content show up as the children. The result is
        // null if content is unset.
        return content;
    }

    @Override
    public int getViewType() {
        return 0x1004;
    }


    public static class RecordItem implements MultiItem {
        public String title;
        public String create_datetime;
        public String settle_apply_amount;
        public String operator_name;
        public String status;
        public String id;

        @Override
        public int getViewType() {
            return 0x1005;
        }
    }

}
