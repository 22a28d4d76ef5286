/*
 * Renders one tile per computer by mapping its numeric status code to an icon beside the name, a
 * status label, text colours and a tile background. Codes 1, 2 and 3 take these from fixed
 * resources, and every branch sets all of them, so a recycled tile never keeps the look of its
 * previous computer.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.graphics.Color;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.ComputerDTO;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

public class ComputerStatusAdapter extends BaseRecyclerAdapter<ComputerDTO, BaseViewHolder> {
    public ComputerStatusAdapter() {
        super(R.layout.item_computer_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComputerDTO item, int position) {
        // The computer name goes into the view whose id is tv_room.
        TextView tv_computer_name= holder.getView(R.id.tv_room);
        RoundTextView rtv_bg= holder.getView(R.id.rtv_bg);
        TextView tv_status = holder.getView(R.id.tv_status);
        tv_computer_name.setText(item.getCname());
        // Codes 1 and 2 share the primary text colour and differ only in icon, label and
        // background. Code 3 uses the warning colour for the text and the background alike. For
        // example, cstatus 2 gives the second icon, its label and the line-colour background.
        switch (item.getCstatus()){
            case 1:
                //开机
                tv_computer_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_computer_kai_ji,0,0,0);
                tv_computer_name.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
                tv_status.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
                tv_status.setText("开机");
                rtv_bg.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                //关机
                tv_computer_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_computer_guan_ji,0,0,0);
                tv_computer_name.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
                tv_status.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
                tv_status.setText("关机");
                rtv_bg.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_line));
                break;
            case 3:
                //异常
                tv_computer_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_computer_abnormal,0,0,0);
                tv_computer_name.setTextColor(getContext().getResources().getColor(R.color.color_warn));
                tv_status.setTextColor(getContext().getResources().getColor(R.color.color_warn));
                tv_status.setText("异常");
                rtv_bg.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_warn));
                break;
            // Any other status clears the icon and label, shows a plain tile and returns early.
            default:
                // Zero ids remove any compound drawable left over from an earlier binding.
                tv_computer_name.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tv_computer_name.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
                tv_status.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
                tv_status.setText("");
                // This branch redraws the background itself because its return skips the shared
                // redraw after the switch.
                rtv_bg.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                rtv_bg.getDelegate().updateBackground();
                return;
        }
        // One redraw is shared by the three known codes and runs once, after the background has
        // been chosen.
        rtv_bg.getDelegate().updateBackground();
    }
}
