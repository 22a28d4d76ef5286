/*
 * Binds one online payment detail entry per row, showing its day as month-day and three formatted
 * money amounts: real income, paid money and back money.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.OnlinePaymentBean;
import com.talvaro.boss8quan.same.util.TextUtil;

public class PaymentDetailAdapter extends BaseRecyclerAdapter<OnlinePaymentBean.ListDataBean, BaseViewHolder> {

    public PaymentDetailAdapter() {
        super(R.layout.item_online_payment_detail);
    }



    @Override
    protected void convert(BaseViewHolder holder, OnlinePaymentBean.ListDataBean item, int position) {

        // date is in seconds, and multiplying by the long 1000L gives milliseconds in long
        // arithmetic. For example, 86400 becomes 86400000 before MM-dd formatting.
        holder.setText(R.id.tv_time, DateUtils.getInstance().formatDate(item.getDate() * 1000L,"MM-dd"));
        holder.setText(R.id.tv_item1, TextUtil.format(item.getReal_income()));
        holder.setText(R.id.tv_item2, TextUtil.format(item.getPay_money()));
        holder.setText(R.id.tv_item3, TextUtil.format(item.getBack_money()));

    }

}
