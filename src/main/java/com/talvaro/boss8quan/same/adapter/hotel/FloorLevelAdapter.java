/*
 * Middle level of the nested list. Each floor gets a normal-weight 14sp title and an inner list of
 * rooms driven by RoomGroupAdapter. It uses the same row layout as the other levels, changes only
 * title styling and padding, and passes the click listener down on every bind.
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
import com.talvaro.boss8quan.same.bean.hotel.CengDTO;

/**
 * 房间分组适配器(第二级)
 */

public class FloorLevelAdapter extends BaseRecyclerAdapter<CengDTO, BaseViewHolder> {
    /**
     * Copied into each RoomGroupAdapter when a row binds, and null until setListener is called.
     */
    RoomGroupAdapter.OnComputerClickListener listener;

    public FloorLevelAdapter() {
        super(R.layout.item_room_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, CengDTO dto, int position) {
        TextView title= holder.getView(R.id.title);
        RecyclerView rcv_room= holder.getView(R.id.rcv_room);
        rcv_room.setNestedScrollingEnabled(false);
        View indicator=holder.getView(R.id.indicator);
        // A null result means the row view is new and has no inner adapter yet.
        RoomGroupAdapter adapter= (RoomGroupAdapter) rcv_room.getAdapter();
        // The first floor gets 2dp of top padding and later floors get 10dp. For example, position
        // 0 uses dpToPx(2) and position 3 uses dpToPx(10).
        title.setPadding(0, DensityUtil.dpToPx(position==0?2:10),0,0);
        title.setText(dto.getCname());
        title.setTextColor(getContext().getResources().getColor(R.color.color_text_level2));
        title.setTypeface(Typeface.create("System", Typeface.NORMAL));
        title.setTextSize(14);
        indicator.setVisibility(View.GONE);
        // The inner adapter is created once per row view, and later binds only replace its data
        // and listener.
        if (adapter==null){
            adapter=new RoomGroupAdapter();
            rcv_room.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_room.setAdapter(adapter);
        }
        adapter.setData(dto.getFang());
        adapter.setListener(listener);
    }

    /**
     * Reaches only rows bound after this call, because the value is copied into children during
     * convert.
     */
    public void setListener(RoomGroupAdapter.OnComputerClickListener listener) {
        this.listener = listener;
    }
}
