/*
 * Draws each room card with colours taken from the entry, a dirty-room marker, type, number and
 * name, plus a horizontal strip of icons built from image URL strings by RoomIconAdapter. Colours
 * arrive as strings and are parsed on every bind. The strip's divider and adapter are added once
 * per row view, while its layout manager is replaced on every bind.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.bean.hotel.RoomListDTO;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

public class RoomDetailAdapter extends BaseRecyclerAdapter<RoomListDTO, BaseViewHolder> {
    public RoomDetailAdapter() {
        super(R.layout.item_room_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomListDTO item, int position) {
        RoundTextView rtv_bg= holder.getView(R.id.rtv_background);
        ImageView iv_status = holder.getView(R.id.iv_status);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_room = holder.getView(R.id.tv_room);
        TextView tv_name = holder.getView(R.id.tv_name);
        // The three labels share one text colour, and Color.parseColor throws
        // IllegalArgumentException on an unparseable value, which makes the whole bind fail.
        tv_title.setTextColor(Color.parseColor(item.getText_color()));
        tv_room.setTextColor(Color.parseColor(item.getText_color()));
        tv_name.setTextColor(Color.parseColor(item.getText_color()));
        rtv_bg.getDelegate().setBackgroundColor(Color.parseColor(item.getBg_color()));
        rtv_bg.getDelegate().updateBackground();
        //1脏房
        if (item.getIs_dirty() == 1) {
            iv_status.setVisibility(View.VISIBLE);
            // The light icon is used only when the background string contains that hex code in
            // all-upper or all-lower case; anything else gets the dark icon.
            boolean isLight=item.getBg_color().contains("EDF0F6")||item.getBg_color().contains("edf0f6");
            GlideUtil.loadImageRes(getContext(), isLight? R.drawable.icon_room_light:R.drawable.icon_room_dark, iv_status);
        }
        else {
            iv_status.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, item.getRoom_type_name());
        holder.setText(R.id.tv_room, item.getRoom_number());
        holder.setText(R.id.tv_name, item.getPaper_name());
        RecyclerView rcv_icon = holder.getView(R.id.rcv_room);
        // A new horizontal layout manager is built on every bind, unlike the divider and adapter
        // below.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_icon.setLayoutManager(layoutManager);
        rcv_icon.setNestedScrollingEnabled(false);
        // The count check stops a recycled row from stacking another 6dp transparent divider each
        // time it binds.
        if (rcv_icon.getItemDecorationCount()==0){
            int space = DensityUtil.dpToPx(6);
            rcv_icon.addItemDecoration(new LinearDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL, space, getContext().getResources().getColor(R.color.transparent)));
        }
        // The adapter is created once per row view, and later binds only replace its list of icon
        // URLs.
        RoomIconAdapter adapter= (RoomIconAdapter) rcv_icon.getAdapter();
        if (adapter==null){
            adapter=new RoomIconAdapter();
            rcv_icon.setAdapter(adapter);
        }
        adapter.setData(item.getRoom_icons());
    }
}
