/*
 * Shows withdrawal records in an expandable list with two registered item types: 4100 for a title
 * layout and 4101 for a record layout. Items bound through convertExpandableItem are cast to
 * WithdrawRecord0Item and show only their title. Items bound through convertItem are cast to its
 * nested RecordItem and fill title, operator, time, amount and status. The status code picks both
 * the label and its color through two switches that must stay in step.
 */
package com.talvaro.boss8quan.same.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.ExpandableAdapter;
import com.ky.tool.mylibrary.adapter.node.MultiItem;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.WithdrawRecord0Item;

public class WithdrawRecordAdapter2 extends ExpandableAdapter<BaseViewHolder> {

    public WithdrawRecordAdapter2() {

        // Starts with no data. Layouts are keyed by type id, so 4100 and 4101 must match the types
        // the items report.
        super(null);
        addItemType(4100, R.layout.item_withdraw_title);
        addItemType(4101, R.layout.item_withdraw_record);
    }



    @Override
    protected void convertItem(BaseViewHolder holder, MultiItem item, int position) {

        // A ClassCastException is thrown if anything other than a RecordItem reaches this method.
        WithdrawRecord0Item.RecordItem recordItem = (WithdrawRecord0Item.RecordItem) item;
        holder.setText(R.id.tv_title,recordItem.title);
        holder.setText(R.id.tv_operator,recordItem.operator_name);
        holder.setText(R.id.tv_create_datetime,recordItem.create_datetime);
        holder.setText(R.id.tv_apply_amount,recordItem.settle_apply_amount);
        holder.setText(R.id.tv_status,getStatusText(recordItem.status));
        TextView statusTextView = holder.getView(R.id.tv_status);
        statusTextView.setTextColor(getStatusColor(recordItem.status));

    }



    @Override
    protected void convertExpandableItem(BaseViewHolder helper, MultiItem item, int position) {
        WithdrawRecord0Item titleItem = (WithdrawRecord0Item) item;
        bindTitle(helper,titleItem);
    }

    private void bindTitle(BaseViewHolder helper , WithdrawRecord0Item titleItem){

        helper.setText(R.id.tv_list_title,titleItem.title);
    }

    /**
     * Codes 1, 3 and 5 have their own colors, and any other code, such as 2 or 4, gets the
     * default. A null status throws NullPointerException, because a String switch dereferences it.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "1": return Color.parseColor("#3A76EA"); // 结算成功 蓝色
            case "3": return Color.parseColor("#FB645C"); // 异常 红色
            case "5": return Color.parseColor("#8A8E94"); // 已退回 灰色
            default: return Color.parseColor("#FF8237"); // 待结算 橙色
        }
    }

    /**
     * Uses the same code mapping as getStatusColor, so a status shows a matching label and color.
     */
    private String getStatusText(String status) {
        switch (status) {
            case "1":
                return "结算成功";
            case "3":
                return "异常";
            case "5":
                return "已退回";
            default:
                return "待结算";
        }

    }
}
