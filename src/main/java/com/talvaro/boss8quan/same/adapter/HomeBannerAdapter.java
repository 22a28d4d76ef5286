/*
 * Feeds advert images to a banner. Each page is a full-size ImageView scaled with FIT_CENTER, and
 * its image is loaded from the advert's URL with a default placeholder. updateAdverts replaces the
 * page list in place and redraws.
 */
package com.talvaro.boss8quan.same.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.banner.ImageViewHolder;
import com.talvaro.boss8quan.same.bean.HomeBean;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBean.AdvertBean, ImageViewHolder>  {
    /**
     * Taken from the parent in onCreateHolder and used by onBindView, so it is set before any page
     * is bound.
     */
    private Context context;
    public HomeBannerAdapter(List<HomeBean.AdvertBean> datas) {
        super(datas);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, HomeBean.AdvertBean data, int position, int size) {
        GlideUtil.loadImageSizedUrl(context, data.getImg_url(), R.drawable.bg_default_oval, holder.imageView);
    }

    public void updateAdverts(List<HomeBean.AdvertBean> data) {
        // Clearing and refilling keeps the adapter's own list object rather than swapping in the
        // caller's.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
