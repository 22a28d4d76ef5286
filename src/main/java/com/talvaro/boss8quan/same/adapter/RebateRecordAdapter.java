/*
 * Lists rebate records as rows with a time, a title and a details action. Each row's time and
 * title are set to fixed strings, not read from the item.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.RebateRecordBean;
import com.talvaro.boss8quan.common.DensityUtil;

public class RebateRecordAdapter extends BaseRecyclerAdapter<RebateRecordBean, BaseViewHolder> {

    public RebateRecordAdapter() { super(R.layout.item_rebate_record_layout); }

    @Override
    protected void convert(BaseViewHolder helper, RebateRecordBean item, int position) {
        TextView tvTime = helper.getView(R.id.tv_time);
        // The first row gets 20dp of top padding and later rows get 14dp, which gives a larger gap
        // above the list. dp2px converts these values to pixels.
        tvTime.setPadding(0, DensityUtil.dp2px(position == 0 ? 20.0F : 14.0F), 0, 0);
        // Clicks on the details action are forwarded to the adapter's child click listener.
        bindChildClickListener(helper, R.id.tv_action_details);
        helper.setText(R.id.tv_time, "2019-02-20 13:00:00");
        helper.setText(R.id.tv_title, "张三（000000000000000000）账户，从加钱50元，修正为现金账户20元…..");
    }
}
