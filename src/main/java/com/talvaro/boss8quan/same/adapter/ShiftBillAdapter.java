/*
 * Shows ShiftBillBean shift records in rvitem_bill rows, filling the date, content and title views
 * from the bean's string fields.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ShiftBillBean;

public class ShiftBillAdapter extends BaseRVAdapter<ShiftBillBean, MyViewHolder> {

    public ShiftBillAdapter(){
        // Only the row layout is passed to the base adapter here; no starting list is given.
        super(R.layout.rvitem_bill);
    }

    @Override
    protected void convert(MyViewHolder holder, ShiftBillBean shiftBillBean, int position) {
        holder.setText(R.id.rvitem_bill_date,shiftBillBean.date_time);//日期
        holder.setText(R.id.rvitem_bill_content,shiftBillBean.msg);//详细内容
        holder.setText(R.id.rvitem_bill_title,shiftBillBean.cashier);//收银员
    }
}
