/*
 * Shows each area with its title and an inner list of its floors driven by FloorRoomAdapter.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.RoomListBean;

public class RoomAreaAdapter extends BaseRecyclerAdapter<RoomListBean, BaseViewHolder>{
    public RoomAreaAdapter() {
        super(R.layout.item_room_area);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomListBean item, int position) {
        holder.setText(R.id.tv_title,item.getArea_name());
        RecyclerView rcv_room= holder.getView(R.id.rcv_room);
        // A recycled row returns its existing adapter. The creation path sets the layout manager
        // and turns off nested scrolling once, so later binds only supply new data.
        FloorRoomAdapter adapter= (FloorRoomAdapter) rcv_room.getAdapter();
        if (adapter==null){
            adapter=new FloorRoomAdapter();
            rcv_room.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_room.setNestedScrollingEnabled(false);
            rcv_room.setAdapter(adapter);
        }
        adapter.setData(item.getFloor_list());
    }

    /**
     * Only delegates to the base class and adds no binding of its own.
     */
    @Override
    protected void onItemViewBound(BaseViewHolder holder, int position) {
        super.onItemViewBound(holder, position);
    }
}
