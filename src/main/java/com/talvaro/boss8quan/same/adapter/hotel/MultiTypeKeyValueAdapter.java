/*
 * Binds key-value entries using one of three layouts, chosen by each item's view type.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.MultiItemAdapter;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOXXXX;

public class MultiTypeKeyValueAdapter extends MultiItemAdapter<DataDTOXXXX, BaseViewHolder> {
    // 注册 3 种 item 布局
    public MultiTypeKeyValueAdapter() {
        // Starts empty. The type ids 0, 1 and 2 must match what items return from getViewType.
        super(null);
        addItemType(0, R.layout.item_multi_key_value1);
        addItemType(1, R.layout.item_multi_key_value2);
        addItemType(2, R.layout.item_multi_key_value3);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataDTOXXXX item, int position) {

        // Type 0 fills title and value, and type 1 puts only the key into room_naem_tv. Type 2
        // matches no case, so this method sets no fields for it.
        switch (item.getViewType()) {
            case 0:

                holder.setText(R.id.tv_title, item.getKey());
                holder.setText(R.id.tv_value, item.getValue());
                break;
            case 1:

                holder.setText(R.id.room_naem_tv, item.getKey());
                break;
        }
    }

    @Override
    protected void onItemViewBound(BaseViewHolder holder, int position) {
        super.onItemViewBound(holder, position);

    }
}
