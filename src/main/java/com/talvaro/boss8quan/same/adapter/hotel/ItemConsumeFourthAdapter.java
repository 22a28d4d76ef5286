/*
 * Shows each consumption entry as a name and amount pair in the item_five layout.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOX;

public class ItemConsumeFourthAdapter extends BaseRecyclerAdapter<DataDTOX, BaseViewHolder> {
    public ItemConsumeFourthAdapter() {
        super(R.layout.item_five);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataDTOX item, int position) {
        holder.setText(R.id.tv_title, item.getItem_name());
        holder.setText(R.id.tv_consume, item.getItem_consume());
    }

    /**
     * Only delegates to the base class, so rows get its default after-bind handling unchanged.
     */
    @Override
    protected void onItemViewBound(BaseViewHolder holder, int position) {
        super.onItemViewBound(holder, position);
    }
}
