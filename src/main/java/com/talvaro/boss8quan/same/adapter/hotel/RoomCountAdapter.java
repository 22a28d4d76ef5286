/*
 * Binds one room count entry per row: the date, the show text, and the yizhu and yiding numbers as
 * strings.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.DataDTO;

public class RoomCountAdapter extends BaseRecyclerAdapter<DataDTO, BaseViewHolder> {

    public RoomCountAdapter() {
        super(R.layout.item_room_count);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataDTO item, int position) {
        ConstraintLayout layout = holder.getView(R.id.layout);
        // Type 1 gets the reservation color and every other type gets white. Both branches set a
        // background, so a recycled row never keeps the previous item's color.
        layout.setBackgroundResource(item.getType() == 1 ? R.color.color_reservation : R.color.white);
        holder.setText(R.id.tv_time, item.getDate());
        holder.setText(R.id.tv_total_num, item.getShow());
        holder.setText(R.id.tv_has_num, String.valueOf(item.getYizhu()));
        holder.setText(R.id.tv_reservation_num, String.valueOf(item.getYiding()));
    }
}
