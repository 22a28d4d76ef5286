/*
 * Binds hotel withdrawal records into the shared withdraw record layout. Each row shows title,
 * operator, time and amount, plus a status label and color chosen from the status code by two
 * matching switches.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.graphics.Color;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.HotelWithdrawBean;

public class HotelWithdrawAdapter extends BaseRecyclerAdapter<HotelWithdrawBean.RecordItem, BaseViewHolder> {

    public HotelWithdrawAdapter() {
        super(R.layout.item_withdraw_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelWithdrawBean.RecordItem item, int position) {

        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_operator, item.operator);
        holder.setText(R.id.tv_create_datetime, item.datetime);
        holder.setText(R.id.tv_apply_amount, item.money);
        holder.setText(R.id.tv_status, getStatusText(item.status));
        TextView statusTextView = holder.getView(R.id.tv_status);
        statusTextView.setTextColor(getStatusColor(item.status));
    }

    /**
     * Codes 1, 3 and 5 have fixed colors, and every other code falls to the default. A null status
     * throws NullPointerException, because a String switch dereferences it. This must stay in step
     * with getStatusText.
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
     * Mirrors getStatusColor, so any code outside 1, 3 and 5, such as "2", shows the default label
     * together with the default color.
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
