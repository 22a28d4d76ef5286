/*
 * Binds bed status entries. Each row shows a text and its count in an item-supplied text color, a
 * round badge with an item-supplied background color, and an icon that appears only when img is
 * "zang".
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

public class BedStatusAdapter extends BaseRecyclerAdapter<BedStatusListDTO, BaseViewHolder> {

    public BedStatusAdapter() {
        super(R.layout.item_bed_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, BedStatusListDTO item, int position) {

       RoundTextView type_tv = holder.getView(R.id.type_tv);
       ImageView type_img = holder.getView(R.id.type_img);



       TextView type_name_tv = holder.getView(R.id.room_naem_tv);
       // Color.parseColor throws IllegalArgumentException on a malformed string, so text_color and
       // logo_bg_color must be valid color strings such as #RRGGBB.
       type_name_tv.setTextColor(Color.parseColor(item.getText_color()));
       holder.setText(R.id.room_naem_tv,item.getText()+" "+item.getCount());

       type_tv.getDelegate().setBackgroundColor(Color.parseColor(item.getLogo_bg_color()));
       type_tv.getDelegate().applyBackground();

       // Resource 0 clears the image, so a row recycled from a "zang" item loses the icon. getImg
       // must be non-null, because equals is called on it.
       type_img.setImageResource(item.getImg().equals("zang") ? R.drawable.ic_hotel_zang: 0);


    }
}
