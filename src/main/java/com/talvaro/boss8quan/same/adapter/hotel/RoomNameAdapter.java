/*
 * Lists rooms by fname plus fxing, and marks chosen rooms with a check drawable.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.FangDTO;

public class RoomNameAdapter extends BaseRecyclerAdapter<FangDTO, BaseViewHolder> {

    public RoomNameAdapter() {
        super(R.layout.item_popu_room_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, FangDTO item, int position) {
        TextView room_naem_tv = holder.getView(R.id.room_naem_tv);
        // Chosen rooms are disabled and get ic_hotel_right at the end side, which flips in
        // right-to-left layouts. Unchosen rooms are enabled with no drawable, so every bind fully
        // resets a recycled view.
        room_naem_tv.setEnabled(!item.isChoose);
        room_naem_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.isChoose ? R.drawable.ic_hotel_right : 0, 0);
        room_naem_tv.setText(item.getFname() + " " + item.getFxing());

    }
}
