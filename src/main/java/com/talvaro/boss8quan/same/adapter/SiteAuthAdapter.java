/*
 * Shows site authorisation entries, each as its name with an icon above it. The icon is looked up
 * from the entry's m_id in one of two icon sets, and a constructor flag chooses the set.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarManagerBean;

/**
 * 类说明: 场所授权
 */
public class SiteAuthAdapter extends BaseRecyclerAdapter<BarManagerBean.SiteAuthBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, so switching icon sets means creating a new adapter.
     */
    private final boolean newIconSet;

    public SiteAuthAdapter(boolean newIconSet) {
        super(R.layout.item_bar_site_auth_layout);
        this.newIconSet = newIconSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, BarManagerBean.SiteAuthBean item, int position) {
        helper.setText(R.id.tv_title, item.name);
        ((TextView) helper.getView(R.id.tv_title)).setCompoundDrawablesWithIntrinsicBounds(0, iconResId(item.m_id), 0, 0);
    }


    /**
     * Because a switch on a String calls hashCode on it, mId must not be null here.
     */
    private int iconResId(String mId) {
        if (newIconSet) {
            // The new set maps ids 1 to 8 and 14. Any other id, like "1", falls through to
            // item_unknow.
            switch (mId) {
                case "1":
                    return R.mipmap.item_unknow;
                case "2":
                    return R.mipmap.item_remote;
                case "3":
                    return R.mipmap.item_update;
                case "4":
                    return R.mipmap.item_set_vip;
                case "5":
                    return R.mipmap.item_set_price;
                case "6":
                    return R.mipmap.item_set_on_air;
                case "7":
                    return R.mipmap.item_surf_price;
                case "8":
                    return R.mipmap.item_send_vip;
                case "14":
                    return R.mipmap.item_license_key;
            }
            return R.mipmap.item_unknow;
        } else {
            // The old set has no entry for "14"; "1", "14" and any unlisted id all get
            // item_card_unknow through the default branch.
            switch (mId) {
                case "2":
                    return R.mipmap.item_card_remote;
                case "3":
                    return R.mipmap.item_card_update;
                case "4":
                    return R.mipmap.item_card_set_vip;
                case "5":
                    return R.mipmap.item_card_set_surf_price;
                case "6":
                    return R.mipmap.item_card_set_price;
                case "7":
                    return R.mipmap.item_card_online;
                case "8":
                    return R.mipmap.item_card_send_vip;
                case "1":
                default:
                    return R.mipmap.item_card_unknow;
            }
        }
    }
}
