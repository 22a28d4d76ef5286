/*
 * Binds one day of income per row: the day as month-day, plus the day_income, fang_income and
 * member_income strings.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.DayListDTO;

public class DayIncomeAdapter extends BaseRecyclerAdapter<DayListDTO, BaseViewHolder> {


    public DayIncomeAdapter() {
        super(R.layout.item_rv_day_income);
    }

    @Override
    protected void convert(BaseViewHolder holder, DayListDTO item, int position) {

        // Seconds are scaled to milliseconds with the long 1000L, so 3600 becomes 3600000. Note
        // that fang_income goes to tv4 and member_income to tv3.
        holder.setText(R.id.tv_time, DateUtils.getInstance().formatDate(item.getDate() * 1000L, "MM-dd"));
        holder.setText(R.id.tv1, item.getDay_income());
        holder.setText(R.id.tv4, item.getFang_income());
        holder.setText(R.id.tv3, item.getMember_income());


    }
}
