/*
 * Lists online payment options with a title and an on/off switch icon, and forwards clicks on the
 * switch to the adapter's child click listener.
 */
package com.talvaro.boss8quan.same.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.OnlinePaySwitchBean;

public class OnlinePaySwitchAdapter extends BaseRecyclerAdapter<OnlinePaySwitchBean, BaseViewHolder> {
    public OnlinePaySwitchAdapter() {
        super(R.layout.item_online_pay_switch_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnlinePaySwitchBean data, int position) {
        // The click is bound on each convert call, so a recycled row is wired again for its new
        // position.
        bindChildClickListener(holder, R.id.iv_switch);
        holder.setText(R.id.tv_title, data.getName());
        ImageView imageView = holder.getView(R.id.iv_switch);
        // Only a status equal to exactly "1" shows the open icon; null, empty or any other value
        // shows the closed one.
        imageView.setImageResource(!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("1") ? R.mipmap.tag_log_open : R.mipmap.tag_log_close);
    }
}
