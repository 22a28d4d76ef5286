/*
 * Shows a row of cashier names with one entry highlighted. selectAndNotify stores the chosen index
 * and rebinds every row, and convert gives that index a black background with white text and every
 * other row gray. Each name is registered as a child click with the base adapter.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ListDutyDetailsBean;

public class CashierDutyAdapter extends BaseRecyclerAdapter<ListDutyDetailsBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first cashier is highlighted before any call.
     */
    private int selectedIndex = 0;

    public CashierDutyAdapter() {
        super(R.layout.item_cashier_title);
    }

    public void selectAndNotify(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ListDutyDetailsBean listDutyDetailsBean, int position) {
        bindChildClickListener(holder, R.id.cashier_name);
        TextView title = holder.getView(R.id.cashier_name);
        title.setBackgroundResource((selectedIndex == position) ? R.drawable.black_bg : R.drawable.gray_bg);
        title.setTextColor(getContext().getResources().getColor((selectedIndex == position) ? R.color.white : R.color.gray));
        // A one-item list shows both lines, since position 0 is also the last.
        holder.setVisibleOrGone(R.id.layout_line1, position == 0);
        holder.setVisibleOrGone(R.id.layout_line2, position == getItemCount() -1);
        holder.setText(R.id.cashier_name, listDutyDetailsBean.getCashier_name());

    }
}
