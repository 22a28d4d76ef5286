/*
 * Shows one price entry per row: the f_date string, the price and the re_price value, each passed
 * straight to its text view without formatting.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.ListDTOX;

public class PriceAdapter extends BaseRecyclerAdapter<ListDTOX, BaseViewHolder> {
    public PriceAdapter() {
        super(R.layout.item_rv_hotel_price);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListDTOX item, int position) {

        holder.setText(R.id.tv_time, item.getF_date());
        holder.setText(R.id.tv_price, item.getPrice());
        holder.setText(R.id.tv_re_price, item.getRe_price());

    }
}
