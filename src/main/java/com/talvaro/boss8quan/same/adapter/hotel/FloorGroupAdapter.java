/*
 * Top level of a three-level nested list. Each entry is a building with a bold 18sp title and an
 * inner list of its floors handled by FloorLevelAdapter, which in turn nests RoomGroupAdapter. The
 * computer-click listener held here is copied down on every bind, so rows bound before setListener
 * carry the old value until they rebind.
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
import com.talvaro.boss8quan.same.bean.hotel.ListDTOXX;

/**
 * 房间分组适配器(楼栋)
 */

public class FloorGroupAdapter extends BaseRecyclerAdapter<ListDTOXX, BaseViewHolder> {
    /**
     * Handed to each FloorLevelAdapter when a row binds, and null until setListener is called.
     */
    RoomGroupAdapter.OnComputerClickListener listener;

    public FloorGroupAdapter() {
        super(R.layout.item_room_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListDTOXX item, int position) {
        TextView title= holder.getView(R.id.title);
        RecyclerView rcv_room= holder.getView(R.id.rcv_room);
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // one.
        rcv_room.setNestedScrollingEnabled(false);
        View indicator=holder.getView(R.id.indicator);
        title.setText(item.getLouname());
        title.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
        title.setTypeface(Typeface.create("System", Typeface.BOLD));
        title.setTextSize(18);

        // This level hides the indicator; only the room level shows it in the shared layout.
        indicator.setVisibility(View.GONE);
        // A recycled row already holds its inner adapter, so that adapter is reused and gets only
        // new data and a new listener. The layout manager is set once, when the adapter is
        // created.
        FloorLevelAdapter adapter= (FloorLevelAdapter) rcv_room.getAdapter();
        if (adapter==null){
            adapter=new FloorLevelAdapter();
            rcv_room.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_room.setAdapter(adapter);
        }
        adapter.setData(item.getCeng());
        adapter.setListener(listener);
    }

    /**
     * Affects only rows bound after this call, because the value is passed down during convert.
     */
    public void setListener(RoomGroupAdapter.OnComputerClickListener listener) {
        this.listener = listener;
    }
}
