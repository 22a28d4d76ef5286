/*
 * Shows one row per door card with holder name, card number, lock count and card date, adding a
 * spacer under the last row only.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.GetCardBean;

/**
 * 门锁卡列表
 */
public class CardListAdapter extends BaseRecyclerAdapter<GetCardBean.CardListBean, BaseViewHolder> {

    public CardListAdapter() {
        super(R.layout.item_card_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCardBean.CardListBean item, int position) {
        holder.setText(R.id.tv_name, item.user_name);
        holder.setText(R.id.tv_card_num, item.card_number);
        // The numeric lock count is turned into text before display.
        holder.setText(R.id.tv_lock_num, String.valueOf(item.lock_num));
        holder.setText(R.id.tv_time, item.card_date_str);
        // The spacer shows only on the final row.
        holder.setVisibleOrGone(R.id.spacer, position == getItemCount() - 1);
    }
}
