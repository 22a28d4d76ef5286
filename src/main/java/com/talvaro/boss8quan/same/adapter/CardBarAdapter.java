/*
 * Shows the bars to choose from, one rvitem_card_bar row per BarInfoBean, with its name, its
 * formatted code and a status icon plus label picked from the status value. bindExtra registers
 * the enter view as a child click target on every bind, so taps on it reach the adapter's child
 * click handling and not the row as a whole.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;

import java.util.List;

/**
 * 选择网吧List
 */

public class CardBarAdapter extends BaseRVAdapter<BarInfoBean, MyViewHolder> {


    public CardBarAdapter(List<BarInfoBean> datas) {
        super(datas, R.layout.rvitem_card_bar);
    }

    @Override
    protected void bindExtra(MyViewHolder holder, int position) {
        // The base bindExtra runs first, before the enter view is added as a click target.
        super.bindExtra(holder, position);
        setChildClickListener(holder,R.id.rvitem_card_bar_enter);
    }

    @Override
    protected void convert(MyViewHolder holder, BarInfoBean item, int position) {
        holder.setText(R.id.rvitem_card_bar_name, item.name);
        // item.code fills the placeholder in the select_bar_status_nub format string.
        holder.setText(R.id.rvitem_card_bar_nub, String.format(getContext().getString(R.string.select_bar_status_nub), item.code));
        int imgRes = 0;
        String str = null;
        ImageView iv = holder.findView(R.id.rvitem_card_bar_iv);
        // Status 0, 1 and 2 map to normal, error and offline, each with an icon and a label. Any
        // other value clears the icon and status text.
        switch (item.status) {
            case 0:
                imgRes = R.drawable.ic_nor_card_bar;
                str = "正常状态";
                break;
            case 1:
                imgRes = R.drawable.ic_erro_card_bar;
                str = "异常状态";
                break;
            case 2:
                imgRes = R.drawable.ic_unline_card_bar;
                str = "离线状态";
                break;
            default:
                str = "";
                break;
        }
        // Icon and label are both set on every bind, so a recycled row never shows an old status.
        iv.setImageResource(imgRes);
        holder.setText(R.id.rvitem_card_bar_status, str);
    }
}
