/*
 * Shows floors, with each row holding a floor title and a nested three-column grid of that floor's
 * rooms. The nested RecyclerView is set up once per row view: the divider decoration, the
 * GridLayoutManager and the RoomDetailAdapter are created only when missing. Recycled rows
 * therefore reuse them and only receive the new room list. Tapping a room opens
 * HomeDetailsActivity with its room id when has_detail is 1; otherwise the room's tips are shown
 * as a toast.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.FloorListDTO;
import com.talvaro.boss8quan.same.bean.hotel.RoomListDTO;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeDetailsActivity;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;
import com.talvaro.boss8quan.common.DensityUtil;

public class FloorRoomAdapter extends BaseRecyclerAdapter<FloorListDTO, BaseViewHolder> {
    public FloorRoomAdapter() {
        super(R.layout.item_floor_room);
    }

    @Override
    protected void convert(BaseViewHolder holder, FloorListDTO item, int position) {

        holder.setText(R.id.stick_tv, item.getFloor_name());

        RecyclerView rv = holder.getView(R.id.rv);
        // Checking the decoration count keeps a recycled row from stacking another 10dp divider on
        // every bind.
        if (rv.getItemDecorationCount() == 0) {
            int space = DensityUtil.dp2px(10.0F);
            rv.addItemDecoration(new GridDividerDecoration(space, space, getContext().getResources().getColor(R.color.white)));
        }
        // A recycled row already has its adapter, so only its data is replaced below. Nested
        // scrolling is turned off so the grid moves with the outer list.
        RoomDetailAdapter adapter = (RoomDetailAdapter)rv.getAdapter();
        if(adapter == null) {
            adapter = new RoomDetailAdapter();
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);
        }
        // The listener reads the room by position from the clicked RecyclerView's adapter, so it
        // always uses the grid's current data rather than the data captured at bind time. Only
        // has_detail equal to 1 opens the details screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder viewHolder, View view, int itemPosition) {
                RoomDetailAdapter roomDetailAdapter = (RoomDetailAdapter) recyclerView.getAdapter();
                RoomListDTO roomListDTO = roomDetailAdapter.getItem(itemPosition);
                if (roomListDTO.getHas_detail() == 1) {
                    getContext().startActivity(new Intent(getContext(), HomeDetailsActivity.class)
                            .putExtra("id",roomListDTO.getRoom_id()));
                }else{
                    ToastUtil.showMessage(roomListDTO.getTips());
                }
            }
        });
        adapter.setData(item.getRoom_list());
    }

    @Override
    protected void onItemViewBound(BaseViewHolder holder, int position) {
        super.onItemViewBound(holder, position);
    }
}
