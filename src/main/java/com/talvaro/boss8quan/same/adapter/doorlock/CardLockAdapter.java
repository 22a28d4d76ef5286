/*
 * Shows the locks a card can be linked to, with a checkbox for whether each is already added and a
 * room label when the lock belongs to a private room.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.CardLockBean;

public class CardLockAdapter extends BaseRecyclerAdapter<CardLockBean, BaseViewHolder> {

    public CardLockAdapter() {

        super(R.layout.item_card_lock);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardLockBean item, int position) {
        // The whole row is the click target for toggling the lock.
        bindChildClickListener(holder, R.id.ll_item);
        holder.setText(R.id.tv_name, item.lock_name);
        ((CheckBox) holder.getView(R.id.chb)).setChecked(item.is_add == 1);
        //绑定包间
        if (TextUtils.isEmpty(item.box_id)) {
            // With no box_id the box name is shown alone and the room section is hidden.
            holder.setText(R.id.tv_ordinary, item.box_name);
            holder.setVisibleOrGone(R.id.tv_section, false);
        } else {
            // With a box_id the row shows a "包间：" label followed by the room name in tv_section.
            holder.setText(R.id.tv_ordinary, "包间：");
            holder.setVisibleOrGone(R.id.tv_section, true);
            holder.setText(R.id.tv_section, item.box_name);
        }
    }
}
