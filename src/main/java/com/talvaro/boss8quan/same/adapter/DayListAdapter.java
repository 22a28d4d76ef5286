/*
 * Binds each DayListDTO to item_expend_day as a date and a cost with a ¥ prefix.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.DayListDTO;

/** The day list of ExpendInfoActivity: one day and what was consumed that day. */
public class DayListAdapter extends BaseRecyclerAdapter<DayListDTO, BaseViewHolder> {
    public DayListAdapter() {
        super(R.layout.item_expend_day);
    }

    @Override
    protected void convert(BaseViewHolder holder, DayListDTO item, int position) {
        // The timestamp is in seconds, so it is multiplied by 1000L in long arithmetic: 86400
        // becomes 86400000 ms, which is then formatted with the yyyy-MM-dd pattern.
        holder.setText(R.id.tv_date, DateUtils.getInstance().formatDate(item.getTimestamp() * 1000L, "yyyy-MM-dd"));
        holder.setText(R.id.tv_cost, "¥" + item.getCost_amount());
    }
}
