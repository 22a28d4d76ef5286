/*
 * Turns a list of bar header entries into banner pages, each showing up to four name and value
 * pairs from the entry's list. The page position picks the name colour and the background. The
 * largeText flag picks the value text size and whether the placeholder block or the divider line
 * is shown. The placeholder flag replaces the values with "--". setData and showPlaceholder both
 * set these flags and then call notifyDataSetChanged, so onBindView redraws every page with the
 * new state. onCreateHolder inflates the same item layout for every page.
 */
package com.talvaro.boss8quan.same.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarHeaderBean;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BarHeaderBannerAdapter extends BannerAdapter<BarHeaderBean, BaseViewHolder> {

    /**
     * Only showPlaceholder sets this to true, and setData sets it back to false.
     */
    private boolean placeholder = false;//是否展示占位
    /**
     * Read on every bind, so a change takes effect only after one of the two setters calls
     * notifyDataSetChanged.
     */
    private boolean largeText;//是否使用大字模式


    public BarHeaderBannerAdapter(List<BarHeaderBean> datas, boolean largeText) {
        super(datas);
        this.largeText = largeText;
    }

    @Override
    public void onBindView(BaseViewHolder holder, BarHeaderBean data, int position, int size) {
        LinearLayout layout = holder.getView(R.id.layout_root);
        TextView tvName1 = holder.getView(R.id.tv_name1);
        TextView tvName2 = holder.getView(R.id.tv_name2);
        TextView tvName3 = holder.getView(R.id.tv_name3);
        TextView tvName4 = holder.getView(R.id.tv_name4);
        TextView tvValue1 = holder.getView(R.id.tv_value1);
        TextView tvValue2 = holder.getView(R.id.tv_value2);
        TextView tvValue3 = holder.getView(R.id.tv_value3);
        int bgResId;
        // Positions 0 and 1 each have their own scheme, and every position from 2 up shares the
        // third: page 3, for example, gets #C7C7FF names on home_banner6.
        if (position == 0) {
            tvName1.setTextColor(Color.parseColor("#B1CCFF"));
            tvName2.setTextColor(Color.parseColor("#B1CCFF"));
            tvName3.setTextColor(Color.parseColor("#B1CCFF"));
            tvName4.setTextColor(Color.parseColor("#B1CCFF"));
            bgResId = R.mipmap.home_banner4;
        } else if (position == 1) {
            tvName1.setTextColor(Color.parseColor("#ACFFE4"));
            tvName2.setTextColor(Color.parseColor("#ACFFE4"));
            tvName3.setTextColor(Color.parseColor("#ACFFE4"));
            tvName4.setTextColor(Color.parseColor("#ACFFE4"));
            bgResId = R.mipmap.home_banner5;
        } else {
            tvName1.setTextColor(Color.parseColor("#C7C7FF"));
            tvName2.setTextColor(Color.parseColor("#C7C7FF"));
            tvName3.setTextColor(Color.parseColor("#C7C7FF"));
            tvName4.setTextColor(Color.parseColor("#C7C7FF"));
            bgResId = R.mipmap.home_banner6;
        }
        layout.setBackgroundResource(bgResId);
        // Large mode uses 22sp values, hides layout_placeholder and shows v_line; normal mode uses
        // 18sp and does the reverse. Only tv_value1 to tv_value3 are resized; tv_value keeps the
        // size set in its layout.
        if (largeText) {
            tvValue1.setTextSize(22f);
            tvValue2.setTextSize(22f);
            tvValue3.setTextSize(22f);
            holder.setVisibleOrGone(R.id.layout_placeholder, false);
            holder.setVisibleOrGone(R.id.v_line, true);
        } else {
            tvValue1.setTextSize(18f);
            tvValue2.setTextSize(18f);
            tvValue3.setTextSize(18f);
            holder.setVisibleOrGone(R.id.layout_placeholder, true);
            holder.setVisibleOrGone(R.id.v_line, false);
        }
        // In placeholder mode only the four value views are written and data.list is never read,
        // so the name views keep whatever text they were last bound with.
        if (placeholder) {
            holder.setText(R.id.tv_value, "--");
            holder.setText(R.id.tv_value1, "--");
            holder.setText(R.id.tv_value2, "--");
            holder.setText(R.id.tv_value3, "--");
        } else {
            // Each slot is guarded by the list size, so a short list fills only the leading slots.
            // With two items, name1/tv_value and name2/tv_value1 are set, and slots three and four
            // are left untouched.
            if (CollectionUtils.size(data.list) > 0) {
                holder.setText(R.id.tv_name1, data.list.get(0).getItem_name());
                // The first item's value goes to tv_value, so each value view's number is one
                // lower than its name view's number.
                holder.setText(R.id.tv_value, TextUtil.format(data.list.get(0).getItem_consume()));
            }
            if (CollectionUtils.size(data.list) > 1) {
                holder.setText(R.id.tv_name2, data.list.get(1).getItem_name());
                holder.setText(R.id.tv_value1, TextUtil.format(data.list.get(1).getItem_consume()));
            }
            if (CollectionUtils.size(data.list) > 2) {
                holder.setText(R.id.tv_name3, data.list.get(2).getItem_name());
                holder.setText(R.id.tv_value2, TextUtil.format(data.list.get(2).getItem_consume()));
            }
            if (CollectionUtils.size(data.list) > 3) {
                holder.setText(R.id.tv_name4, data.list.get(3).getItem_name());
                holder.setText(R.id.tv_value3, TextUtil.format(data.list.get(3).getItem_consume()));
            }
        }
    }

    /**
     * 配置适配器数据
     */
    public void setData(List<BarHeaderBean> data, boolean largeText) {
        // The flags are set before the list is replaced and the redraw is requested, so the rebind
        // sees real data in the chosen text mode.
        this.largeText = largeText;
        placeholder = false;
        // The base class's mDatas list is emptied and refilled in place instead of being swapped
        // for the caller's list.
        this.mDatas.clear();
        this.mDatas.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * The current list is kept, so the pages keep their count and only their values show as "--".
     */
    public void showPlaceholder(boolean largeText) {
        this.largeText = largeText;
        this.placeholder = true;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the banner adds the returned view to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bar_header_banner_item, viewGroup, false);
        return new BaseViewHolder(view);
    }
}
