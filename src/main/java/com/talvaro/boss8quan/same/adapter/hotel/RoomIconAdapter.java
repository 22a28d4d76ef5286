/*
 * Shows one image per URL string in the list, each in its row's ImageView.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.GlideUtil;

public class RoomIconAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
    public RoomIconAdapter() {
        super(R.layout.item_room_icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        // Passes the URL string and the row's ImageView to GlideUtil.loadImageUrlDefault.
        GlideUtil.loadImageUrlDefault(getContext(), item, iv_icon);
    }
}
