/*
 * Lists access records of four kinds, each with its own row layout chosen by item type. Every row
 * gets name, time, lock and card text, and card number and fee mode are hidden when empty.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.DoorRecordItemBean;

/**
 * 门禁记录adapter
 */
public class DoorRecordAdapter extends BaseMultiItemQuickAdapter<DoorRecordItemBean, BaseViewHolder> {

    public DoorRecordAdapter() {

        // Starts with no data; records arrive later.
        super(null);
        // Item types 1 to 4 select the section, open, card and water record layouts.
        addItemType(1, R.layout.item_section_record);
        addItemType(2, R.layout.item_open_record);
        addItemType(3, R.layout.item_card_record);
        addItemType(4, R.layout.item_water_record);

    }

    @Override
    protected void convert(BaseViewHolder holder, DoorRecordItemBean item) {

        int itemType = item.getItemType();
        // Only types 1 and 4 get the date text.
        if (itemType == 1 || itemType == 4) {
            holder.setText(R.id.tv_date, item.record_date);
        }
        holder.setText(R.id.tv_ordinary, item.record_name);
        holder.setText(R.id.tv_time, item.record_time);
        holder.setText(R.id.tv_lock_name, "门锁：" + item.lock_name);
        holder.setText(R.id.tv_card_num, "卡号：" + item.card_no);
        // Label prefixes are always added, so the empty checks below hide these views rather than
        // leaving a bare prefix.
        holder.setText(R.id.tv_payState, "当前收费：" + item.mode_name);
        //卡号为空不显示
        holder.setVisibleOrGone(R.id.tv_card_num, !TextUtils.isEmpty(item.card_no));
        //最后一个item 显示最后一条分割线
        holder.setVisibleOrGone(R.id.spacer, holder.getAdapterPosition() == getItemCount() - 1);
        //收费方式为空不显示
        holder.setVisibleOrGone(R.id.tv_payState, !TextUtils.isEmpty(item.mode_name));

    }


}
