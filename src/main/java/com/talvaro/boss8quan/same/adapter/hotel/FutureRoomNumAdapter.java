/*
 * Shows one date per row, with a nested vertical list of that date's room counts filled by a
 * RoomCountAdapter.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.FutureRoomNumBean;

public class FutureRoomNumAdapter extends BaseRecyclerAdapter<FutureRoomNumBean, BaseViewHolder> {

    public FutureRoomNumAdapter() {
        super(R.layout.item_future_room_num);
    }

    @Override
    protected void convert(BaseViewHolder holder, FutureRoomNumBean item, int position) {
        RecyclerView rv = holder.getView(R.id.rv);
        holder.setText(R.id.tv_time, item.getDate());
        // The nested adapter and LinearLayoutManager are created only on a row view's first bind.
        // Later binds of the recycled row reuse them and just swap in the new date's data.
        RoomCountAdapter countAdapter = (RoomCountAdapter) rv.getAdapter();
        if (countAdapter == null) {
            countAdapter = new RoomCountAdapter();
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(countAdapter);
        }
        countAdapter.setData(item.getData());

    }
}
