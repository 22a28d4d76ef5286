/*
 * Binds each income bill entry to an rvitem_bill row with its date, its message text and a fixed
 * title string resource.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BillBean;

/**
 *
 * 收益账单适配器
 */

public class BillAdapter extends BaseRVAdapter<BillBean,MyViewHolder> {


    public BillAdapter() {
        super(R.layout.rvitem_bill);
    }

    @Override
    protected void convert(MyViewHolder holder, BillBean item, int position) {
        DateUtils format=DateUtils.getInstance();
        // date holds seconds; multiplying by 1000L in long arithmetic gives milliseconds without
        // int overflow, e.g. 1700000000 becomes 1700000000000, which is then formatted as month
        // and day.
        holder.setText(R.id.rvitem_bill_date,format.formatDate(item.date*1000L, "MM月dd日"));
        holder.setText(R.id.rvitem_bill_content,item.msg);
        holder.setTextRes(R.id.rvitem_bill_title,R.string.bill_income_rvitem_title);
    }

}
