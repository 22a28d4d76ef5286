/*
 * Binds a plain list of title and value pairs, one pair per row in the key-value layout, with no
 * click handling or per-item state.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.ListDTOXXXX;

public class KeyValueAdapter extends BaseRecyclerAdapter<ListDTOXXXX, BaseViewHolder> {
    public KeyValueAdapter() {
        super(R.layout.item_rv_key_value);
    }


    @Override
    protected void convert(BaseViewHolder holder, ListDTOXXXX item, int position) {


        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_value, item.getValue());


    }
}
