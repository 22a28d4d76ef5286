/*
 * Lays out bars as grid tiles, one BarInfoBean per tile. Each tile's height comes from the
 * RecyclerView width given at construction, and the tile shows its name, formatted code and a
 * status icon. The height and every text and image are set again on each bind, so a reused tile
 * carries nothing over from before.
 */
package com.talvaro.boss8quan.same.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;

import java.util.List;

public class GridBarAdapter extends BaseRVAdapter<BarInfoBean, MyViewHolder> {
    /**
     * 整个recyclerView的宽
     */
    private int parentWidth;

    public GridBarAdapter(List<BarInfoBean> datas, int parentWidth) {
        super(datas, R.layout.rvitem_grid_bar);
        this.parentWidth = parentWidth;
    }

    @Override
    protected void convert(MyViewHolder holder, BarInfoBean item, int position) {
        //设置条目高度
        int h = parentWidth / 3 - DensityUtil.dpToPx(10f) * 2;
        // New params replace the old ones on each bind: the width fills the parent and the height
        // is the computed value.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        holder.findView(R.id.rvitem_grid_bar_group).setLayoutParams(params);
        holder.setText(R.id.rvitem_grid_bar_name, item.name);
        // item.code fills the placeholder in the shared select_bar_status_nub format string.
        holder.setText(R.id.rvitem_grid_bar_status, String.format(getContext().getString(R.string.select_bar_status_nub), item.code));

        ImageView iv = holder.findView(R.id.rvitem_grid_bar_iv);
        int imgRes = 0;
        // An unknown status leaves imgRes 0, which clears the recycled ImageView's image.
        switch (item.status) {
            case 0:
                imgRes = R.drawable.ic_nor_grid_bar;
                break;
            case 1:
                imgRes = R.drawable.ic_erro_grid_bar;
                break;
            case 2:
                imgRes = R.drawable.ic_unline_grid_bar;
                break;
            default:
                break;
        }
        iv.setImageResource(imgRes);
    }
}
