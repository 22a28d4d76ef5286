/*
 * Lists floor entries as labels and marks one position as selected by disabling its label. The
 * selected index lives in this adapter and both setters change it, but only selectAndNotify
 * redraws the rows.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.CengDTO;

public class CengSelectAdapter extends BaseRecyclerAdapter<CengDTO, BaseViewHolder> {
    /**
     * As an int field it starts at 0, so the first row is selected until a setter runs.
     */
    private int selectedPosition;

    public CengSelectAdapter() {
        super(R.layout.item_ceng);
    }

    @Override
    protected void convert(BaseViewHolder holder, CengDTO item, int position) {
        TextView tv_exist = holder.getView(R.id.tv_exist);
        // The selected row is the disabled one and every other row is enabled.
        tv_exist.setEnabled(position != selectedPosition);
        tv_exist.setText(item.getCname()+"层");
    }

    /**
     * Stores the argument as the selected position and
     * redraws every row.
     */
    public void selectAndNotify(int choiceMode) {
        selectedPosition = choiceMode;
        notifyDataSetChanged();
    }

    /**
     * Changes the selection without notifying, so visible rows keep their old state until they are
     * next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
