/*
 * Lists gateways with name, online state and lock count, coloring the status and choosing the icon
 * from the online flag.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.GetWangBean;

/**
 * 网关列表
 */
public class GatewayAdapter extends BaseRecyclerAdapter<GetWangBean.GatewayListBean, BaseViewHolder> {

    public GatewayAdapter() {
        super(R.layout.item_gateway_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetWangBean.GatewayListBean item, int position) {
        holder.setText(R.id.tv_name, item.gateway_name);
        // Only 1 counts as online; any other value shows offline.
        holder.setText(R.id.tv_status, item.online == 1 ? "在线" : "离线");
        holder.setText(R.id.tv_count, String.valueOf(item.lock_count));
        // Spacer under the last row only.
        holder.setVisibleOrGone(R.id.spacer, position == getItemCount() - 1);

        ImageView ivType = holder.getView(R.id.iv_online);
        TextView tvOnline = holder.getView(R.id.tv_status);
        // Icon and text color follow the same online == 1 test as the label.
        if (item.online == 1) {
            ivType.setImageResource(R.drawable.user_wang_online);
            tvOnline.setTextColor(getContext().getResources().getColor(R.color.c_online));
        } else {
            ivType.setImageResource(R.drawable.user_wang_outline);
            tvOnline.setTextColor(getContext().getResources().getColor(R.color.c_FF4444));

        }

    }
}
