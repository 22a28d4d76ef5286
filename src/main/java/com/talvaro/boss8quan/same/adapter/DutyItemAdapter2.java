/*
 * Binds each duty detail item to one row, putting its item name in the title field and its
 * consumption value beside it; the adapter keeps no state and registers no click handling.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ListDutyDetailsBean;

public class DutyItemAdapter2 extends BaseRecyclerAdapter<ListDutyDetailsBean.ItemDataBean, BaseViewHolder> {
    public DutyItemAdapter2() {
        super(R.layout.item_duty_item2);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListDutyDetailsBean.ItemDataBean itemDataBean, int position) {
        holder.setText(R.id.title, itemDataBean.getItem_name());
        holder.setText(R.id.item_value, itemDataBean.getItem_consume());
    }
}
