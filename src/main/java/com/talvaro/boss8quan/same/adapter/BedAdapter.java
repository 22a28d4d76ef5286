/*
 * Binds one bed tile per BedListDTO. It shows or hides an extra icon from is_lian and picks the
 * bed and state icons from string flags. The tile and text colours are parsed from colour strings
 * in the item, and it fills four text fields.
 */
package com.talvaro.boss8quan.same.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.BedListDTO;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

public class BedAdapter extends BaseRecyclerAdapter<BedListDTO, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, BedListDTO item, int position) {
        ImageView state = holder.getView(R.id.iv_state);
        ImageView iv_lianfang = holder.getView(R.id.iv_lianfang);
        RoundFrameLayout bg = holder.getView(R.id.fl);
        ImageView bed_logo = holder.getView(R.id.bed_logo);
        TextView roomAndBed = holder.getView(R.id.tv_roomAndBed);
        TextView bedName = holder.getView(R.id.tv_bedName);
        TextView room_type = holder.getView(R.id.room_type);
        TextView user = holder.getView(R.id.user);


        // Any is_lian other than 1 hides the icon. This also keeps a recycled tile from showing
        // the previous bed's icon.
        if (item.getIs_lian() == 1) {
            iv_lianfang.setVisibility(View.VISIBLE);
            GlideUtil.loadImageSizedUrl(getContext(), item.getLian_icon_url(), 0, iv_lianfang);

        }else
            iv_lianfang.setVisibility(View.GONE);

        // equals is called on the getter's result, so logo_bed_color must not be null. Any value
        // other than "blue" gets the red icon.
        if (item.getLogo_bed_color().equals("blue"))
            bed_logo.setImageResource(R.mipmap.bed_blue);
        else
            bed_logo.setImageResource(R.mipmap.bed_red);
        // An img of "zang" or "weixiu" picks its own icon. Anything else clears the image with
        // resource 0, so a recycled tile does not keep an old state icon.
        if (item.getImg().equals("zang")) {
            state.setImageResource(R.mipmap.zang);
        } else if (item.getImg().equals("weixiu")) {
            state.setImageResource(R.mipmap.weixiu);
        } else {
            state.setImageResource(0);
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as a
        // value without "#" that is not a known colour name. So logo_bg_color and text_color must
        // be in a form it accepts.
        bg.getDelegate().setBackgroundColor(Color.parseColor(item.getLogo_bg_color()));
        bg.getDelegate().setBgSelector();
        // All four labels share the single text_color.
        roomAndBed.setTextColor(Color.parseColor(item.getText_color()));
        bedName.setTextColor(Color.parseColor(item.getText_color()));
        room_type.setTextColor(Color.parseColor(item.getText_color()));
        user.setTextColor(Color.parseColor(item.getText_color()));

        roomAndBed.setText(item.getFang_name());
        bedName.setText(item.getChuang_name());
        room_type.setText(item.getRoomType());
        user.setText(item.getName());

    }

    public BedAdapter() {
        super(R.layout.item_bed);
    }
}
