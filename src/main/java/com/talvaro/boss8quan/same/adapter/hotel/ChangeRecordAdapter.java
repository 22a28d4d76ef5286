/*
 * Lists change records with their time, title and message. Tapping the details text opens
 * ChangeDetailsActivity with the record's id.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.content.Intent;
import android.view.View;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.ModifyListBean;
import com.talvaro.boss8quan.same.view.activity.hotel.ChangeDetailsActivity;

public class ChangeRecordAdapter extends BaseRecyclerAdapter<ModifyListBean, BaseViewHolder> {
    public ChangeRecordAdapter() {
        super(R.layout.item_rv_hotel_change_records);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModifyListBean item, int position) {

        holder.setText(R.id.tv_time,item.getModifytime());
        holder.setText(R.id.tv_name,item.getTitle());
        holder.setText(R.id.tv_content,item.getMsg());
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item, so a recycled row opens the record it now shows. The id travels as the Intent
        // extra "id".
        holder.getView(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ChangeDetailsActivity.class).putExtra("id",item.getId()));


            }
        });

    }
}
