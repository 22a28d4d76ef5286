/*
 * Binds one day per row: the date as month-day, with fang_sale_count in tv4 and fang_income in
 * tv6.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.DayListDTOX;

public class DayStatAdapter extends BaseRecyclerAdapter<DayListDTOX,BaseViewHolder> {

    public DayStatAdapter() {

        super(R.layout.item_rv_day_check_running);
    }

    @Override
    protected void convert(BaseViewHolder holder, DayListDTOX item, int position) {

        // getDate is in seconds and is multiplied by 1000L in long arithmetic before MM-dd
        // formatting. For example, 60 becomes 60000.
        holder.setText(R.id.tv_time, DateUtils.getInstance().formatDate(item.getDate() * 1000L,"MM-dd"));
        holder.setText(R.id.tv4, item.getFang_sale_count());
        holder.setText(R.id.tv6, item.getFang_income());

    }

}
