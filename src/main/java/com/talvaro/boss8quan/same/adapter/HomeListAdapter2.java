/*
 * Binds home-list rows of two kinds: view type 0 is a site row with name, id, rate, count, income
 * and an optional chain badge, and view type 1 is an advert row whose image comes from the item's
 * bottom_advert. The adapter starts with no data and registers one layout per type in the
 * constructor, so items must report type 0 or 1. The chainEnabled flag is read on every type-0
 * bind and, when false, hides every chain badge.
 */
package com.talvaro.boss8quan.same.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.MultiItemAdapter;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.common.DensityUtil;

public class HomeListAdapter2 extends MultiItemAdapter<HomeListBean, BaseViewHolder> {
    public HomeListAdapter2() {
        super(null);
        addItemType(0, R.layout.item_home_list);
        addItemType(1, R.layout.item_home_ad);
    }

    /**
     * The setter does not refresh the list, so rows already on screen keep their old badge state
     * until they are bound again.
     */
    boolean chainEnabled = true;

    public void setSelectedState(int position,boolean isSelected){

    }

    public void setChainEnabled(boolean enabled) {
        this.chainEnabled = enabled;
    }


    public boolean isChainEnabled() {
        return chainEnabled;
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeListBean item, int position) {

        switch (item.getViewType()) {
            case 0:

                holder.setText(R.id.tv_site_name, item.getSite_name());
                holder.setText(R.id.tv_site_id,  item.getSite_id());

                holder.setText(R.id.tv_round,  TextUtil.trimZeros(item.getRate())+"%");
                holder.setText(R.id.tv_up_num,  String.valueOf(item.getUp_num()));
                holder.setText(R.id.tv_income,   TextUtil.format(item.getIncome()));

                // The badge is visible only when chainEnabled is true and is_chain equals 1. Any
                // other is_chain value, or a false flag, hides it.
                if (chainEnabled) {
                    holder.setVisibleOrGone(R.id.is_chain, item.getIs_chain() == 1? true : false);
                }else {
                    holder.setVisibleOrGone(R.id.is_chain, false);
                }

                // The background is set only for chain items. Non-chain items keep the recycled
                // view's old background, but the block above hides their badge.
                TextView tv_chain = holder.getView(R.id.is_chain);
                if (item.getIs_chain() == 1.0) {
                    tv_chain.setBackgroundDrawable(getContext().getResources().getDrawable(chainBadgeRes(item.getChain_type())));
                }

                break;
            case 1:

                // Advert rows read bottom_advert directly, so every type-1 item needs a non-null
                // bottom_advert.
                ImageView ivAd = holder.getView(R.id.iv_ad);
                Log.e("MAIN_LIST_INFO",item.bottom_advert.getImg_url());
                GlideUtil.loadImageWithTransform(getContext(), item.bottom_advert.getImg_url(), DensityUtil.dp2px(8.0F), R.drawable.default_bg, ivAd);
                break;
        }


    }
    /**
     * Maps chain_type to a badge shape. 2 gives the invite shape and 3 the yellow one; 1 and every
     * other value give pink, so chain_type 7 falls to pink.
     */
    private int chainBadgeRes(int  count) {
        if (count ==1) {
            return R.drawable.shape_chain_pink;
        } else if (count==2) {
            return R.drawable.shape_chain_invite;
        } else if (count==3) {
            return R.drawable.shape_chain_yellow;
        } else {
            return R.drawable.shape_chain_pink;
        }
    }

    public void onDataRangeChanged(int x, int y) {
    }

}
