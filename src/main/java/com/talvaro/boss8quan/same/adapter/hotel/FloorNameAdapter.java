/*
 * Lists floor names for picking one. The row at selectedPosition gets the check icon, the selected
 * text color, bold weight and enabled state, while every other row is normal weight and disabled.
 * The selection is only a stored position, so callers change it with selectAndNotify to redraw at
 * once, or with setSelectedPositionSilently when they refresh the list themselves later.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.AddLockGetFangBean;

public class FloorNameAdapter extends BaseRecyclerAdapter<AddLockGetFangBean, BaseViewHolder> {


    /**
     * Defaults to 0, so the first row shows as selected until another position is set. A position
     * outside the list highlights no row.
     */
    int selectedPosition;

    public FloorNameAdapter() {
        super(R.layout.item_popu_floor_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddLockGetFangBean item, int position) {

        holder.setVisibleOrGone(R.id.iv_selected,position == selectedPosition? true : false);


        TextView room_naem_tv = holder.getView(R.id.room_naem_tv);
        room_naem_tv.setTextColor(getContext().getResources().getColor(position ==selectedPosition ? R.color.color_ff2951DD : R.color.color_ff414F64));
        room_naem_tv.setEnabled(position ==selectedPosition);
        room_naem_tv.setTypeface(Typeface.create("System",position ==selectedPosition ? Typeface.BOLD : Typeface.NORMAL));

        room_naem_tv.setText(item.getLouname());


    }

    /**
     * Redraws every row, so both the previously selected row and the new one update.
     */
    public void selectAndNotify(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPositionSilently(int position) {
        this.selectedPosition = position;
        // 只记录位置，不调用 notifyDataSetChanged()
    }
}
