/*
 * Binds each bed-status entry to one tile. The entry supplies its text colour, label, count and
 * background colour as strings, and its image key decides which status icon is shown.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.BedStatusListDTO;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

public class BedStatusAdapter2 extends BaseRecyclerAdapter<BedStatusListDTO, BaseViewHolder> {
    public BedStatusAdapter2() {
        super(R.layout.item_bed_status2);
    }

    @Override
    protected void convert(BaseViewHolder holder, BedStatusListDTO item, int position) {
        RoundTextView rtv_bg= holder.getView(R.id.rtv_bg);
        ImageView iv_status = holder.getView(R.id.iv_status);
        TextView tv_title = holder.getView(R.id.tv_exist);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // entry must carry a valid colour string such as "#RRGGBB".
        tv_title.setTextColor(Color.parseColor(item.getText_color()));
        holder.setText(R.id.tv_exist,item.getText()+" "+item.getCount());
        rtv_bg.getDelegate().setBackgroundColor(Color.parseColor(item.getLogo_bg_color()));
        // Called after the colour is set so that the delegate redraws with the new value.
        rtv_bg.getDelegate().updateBackground();
        // Only the "zang" key gets an icon, and the image key must be non-null because equals is
        // called on it. The light variant is used only when the background string contains that
        // hex code in all-upper or all-lower case; any other spelling gets the second icon.
        if (item.getImg().equals("zang")) {
            boolean isLight=item.getLogo_bg_color().contains("EDF0F6")||item.getLogo_bg_color().contains("edf0f6");
            iv_status.setImageResource(isLight? R.drawable.icon_heart_1:R.drawable.icon_heart_2);
        }
        else {
            // Resource id 0 clears the image, so a recycled row does not keep the icon of an
            // earlier entry.
            iv_status.setImageResource(0);
        }

    }
}
