/*
 * Renders one row per fee-giving record: three amounts passed through TextUtil.format, a total
 * inserted into the money_number string resource, and the record's date. A divider under each row
 * is kept for every record except the last.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.FeeGiveBean;
import com.talvaro.boss8quan.same.util.TextUtil;

public class FeeGiveAdapter extends BaseRecyclerAdapter<FeeGiveBean.ListDataBean, BaseViewHolder> {
    public FeeGiveAdapter() {
        super(R.layout.item_fee_give_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeeGiveBean.ListDataBean listDataBean, int position) {
        holder.setText(R.id.activity_money, TextUtil.format(listDataBean.getActivity_money()));
        holder.setText(R.id.send_money, TextUtil.format(listDataBean.getSend_money()));
        holder.setText(R.id.other_profit, TextUtil.format(listDataBean.getOther_profit()));
        holder.setText(R.id.give_total, String.format(getContext().getResources().getString(R.string.money_number), TextUtil.format(listDataBean.getTotal_give())));
        // The date arrives in seconds; the long literal keeps the millisecond product from
        // overflowing int, e.g. 1,700,000,000 × 1000.
        holder.setText(R.id.time, DateUtils.getInstance().formatDate(listDataBean.getDate() * 1000L, "yyyy-MM-dd"));
        // Invisible rather than gone, so the last row still reserves the divider's space.
        holder.setVisibleOrInvisible(R.id.split_line, position != getDataCount() - 1);

    }
}
