/*
 * Binds one preview card per banner section, where each item is a list of beans whose first three
 * names fill the three advert slots. Cards are numbered from 1 in the title. Only the first card
 * shows the divider and the bottom info block, and taps on four inner views are registered as
 * child clicks with the base adapter.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.MainBannerManagerBean;

import java.util.List;

public class MainBannerManagerAdapter extends BaseRecyclerAdapter<List<MainBannerManagerBean>, BaseViewHolder> {
    public MainBannerManagerAdapter() {
        super(R.layout.item_main_advert_manager);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<MainBannerManagerBean> listBeans, int position) {
        // A missing second or third entry clears its slot; with no entries at all, the three slots
        // are left as they are.
        if (CollectionUtils.size(listBeans) > 0) {
            holder.setText(R.id.advert_1, listBeans.get(0).getName());
            holder.setText(R.id.advert_2, listBeans.size() > 1 ? listBeans.get(1).getName() : "");
            holder.setText(R.id.advert_3, listBeans.size() > 2 ? listBeans.get(2).getName() : "");
        }

        ImageView circleNumbers = holder.getView(R.id.circle_numbers);
        // One-based card number, e.g. position 0 gives 板块1效果预览.
        int hp = position + 1;
        holder.setText(R.id.title, "板块" + hp + "效果预览");
        holder.setText(R.id.bottom_info_value1, "数据1");
        holder.setText(R.id.bottom_info_value2, "数据2");
        holder.setText(R.id.bottom_info_value3, "数据3");
        holder.setVisibleOrGone(R.id.line, position == 0);
        holder.setVisibleOrGone(R.id.bottom_info_value, position == 0);


        bindChildClickListener(holder, R.id.horizontal_linear1);
        bindChildClickListener(holder, R.id.line1);
        bindChildClickListener(holder, R.id.horizontal_linear2);
        bindChildClickListener(holder, R.id.line3);
        // Cards 1 to 3 get their own numbered badge; later cards keep whatever background the
        // badge view already has.
        switch (hp) {
            case 1:
                circleNumbers.setBackgroundResource(R.drawable.circle_numbers1);
                break;
            case 2:
                circleNumbers.setBackgroundResource(R.drawable.circle_numbers3);
                break;
            case 3:
                circleNumbers.setBackgroundResource(R.drawable.circle_numbers4);
                break;
            default:
                break;
        }




    }
}
