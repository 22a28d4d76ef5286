/*
 * Lists shift bills with their time and message. Tapping the details text opens
 * HotelBillDetailsActivity for that bill's id.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.content.Intent;
import android.view.View;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.ShiftBillHotelBean;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelBillDetailsActivity;

public class ShiftBillAdapter extends BaseRecyclerAdapter<ShiftBillHotelBean, BaseViewHolder> {
    public ShiftBillAdapter() {
        super(R.layout.item_hotel_shift_bills);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiftBillHotelBean item, int position) {
        helper.setText(R.id.tv_time, item.getShifttime());
        helper.setText(R.id.tv_content, item.getMsg());
        // Setting the listener on each bind replaces the previous one, so a recycled row opens the
        // bill it now shows. The id is passed as the Intent extra "id".
        helper.getView(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), HotelBillDetailsActivity.class).putExtra("id",item.getId()));

            }
        });


    }
}
