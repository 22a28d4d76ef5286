/*
 * Adapter that feeds a list of MainContentBean.AdvertData into rows built from the
 * rvitem_promotion_card layout.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.MainContentBean;

import java.util.List;

public class PromotionCardAdapter extends BaseRVAdapter<MainContentBean.AdvertData, MyViewHolder> {

    public PromotionCardAdapter(List<MainContentBean.AdvertData> data) {
        // The given list becomes the adapter's data, and the layout id tells the base class which
        // row layout to use.
        super(data, R.layout.rvitem_promotion_card);
    }

    @Override
    protected void convert(MyViewHolder holder, MainContentBean.AdvertData data, int position) {

    }


}
