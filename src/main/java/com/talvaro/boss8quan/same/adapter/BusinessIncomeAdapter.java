/*
 * Shows one row per day of business income: the date as month-day, then the day, fee and goods
 * income, each formatted by TextUtil.format.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BusinessIncomeBean;
import com.talvaro.boss8quan.same.util.TextUtil;

public class BusinessIncomeAdapter extends BaseRecyclerAdapter<BusinessIncomeBean.ListDataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, BusinessIncomeBean.ListDataBean data, int position) {
        // date holds seconds, and multiplying by 1000L gives milliseconds. The L suffix keeps the
        // product in long, because current timestamps times 1000 overflow an int.
        holder.setText(R.id.tv_date, DateUtils.getInstance().formatDate(data.date * 1000L, "MM-dd"));
        holder.setText(R.id.tv_tax, TextUtil.format(data.day_income));
        holder.setText(R.id.tv_commission, TextUtil.format(data.fee_income));
        holder.setText(R.id.tv_goods_tax, TextUtil.format(data.goods_income));
    }

    public BusinessIncomeAdapter() {
        super(R.layout.item_business_income);
    }
}
