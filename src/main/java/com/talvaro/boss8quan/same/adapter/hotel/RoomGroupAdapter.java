/*
 * Lowest group level of the nested list. Each room gets a bold 16sp title made of its name and
 * type, a visible indicator, and an inner list of its computers through ComputerStatusAdapter. A
 * tap on a computer tile is forwarded to the OnComputerClickListener, which FloorGroupAdapter and
 * FloorLevelAdapter pass down from the top.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.bean.hotel.ComputerDTO;
import com.talvaro.boss8quan.same.bean.hotel.FangDTO;

/**
 * 房间分组适配器(第三级)
 */

public class RoomGroupAdapter extends BaseRecyclerAdapter<FangDTO, BaseViewHolder> {
    /**
     * Read inside the click handler when a tile is tapped, so it must be set before any tap.
     */
    OnComputerClickListener listener;

    public RoomGroupAdapter() {
        super(R.layout.item_room_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, FangDTO fang, int position) {
        TextView title = holder.getView(R.id.title);
        RecyclerView rcv_room = holder.getView(R.id.rcv_room);
        rcv_room.setNestedScrollingEnabled(false);
        View indicator = holder.getView(R.id.indicator);
        title.setPadding(0, DensityUtil.dpToPx(10),0,0);
        // For example, fname "801" and fxing "Twin" give the title "801(Twin)".
        title.setText(fang.getFname() + "(" + fang.getFxing() + ")");
        title.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
        title.setTypeface(Typeface.create("System", Typeface.BOLD));
        title.setTextSize(16);
        // Only this level shows the indicator; the two higher levels hide it in the same shared
        // layout.
        indicator.setVisibility(View.VISIBLE);
        ComputerStatusAdapter adapter = (ComputerStatusAdapter) rcv_room.getAdapter();
        if (adapter == null) {
            adapter = new ComputerStatusAdapter();
            rcv_room.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_room.setAdapter(adapter);
        }
        // The handler is replaced on every bind so that it captures this room. Its position
        // indexes fang.getComputer(), the same list given to setData below.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rvList, BaseViewHolder holder, View itemView, int position) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives the click.
                listener.onComputerClick(fang.getComputer().get(position));
            }
        });
        adapter.setData(fang.getComputer());
    }

    public void setListener(OnComputerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the computer entry of the tapped tile.
     */
    public interface OnComputerClickListener {
        void onComputerClick(ComputerDTO item);
    }
}
