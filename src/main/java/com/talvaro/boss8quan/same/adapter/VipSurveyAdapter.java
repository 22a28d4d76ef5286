/*
 * Lists daily VIP recharge records, with each row showing the added VIP count, the date and a
 * divider between rows.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.VipSurveyBean;

/**
 * describe: 吧台VIP充值数据
 */
public class VipSurveyAdapter extends BaseRecyclerAdapter<VipSurveyBean.ListDataBean, BaseViewHolder> {

    public VipSurveyAdapter() {
        super(R.layout.item_vip_survey_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipSurveyBean.ListDataBean item, int position) {
        // The add_vip string resource is a format template filled with the item's added VIP value.
        helper.setText(R.id.tv_all_account, String.format(getContext().getResources().getString(R.string.add_vip), item.getAdd_vip()));
        // getDate is in seconds and is multiplied by 1000 to give milliseconds before formatting
        // as yyyy-MM-dd.
        helper.setText(R.id.tv_time, DateUtils.getInstance().formatDate(item.getDate() * 1000L, "yyyy-MM-dd"));
        // The divider is hidden on the last row but keeps its space: with 5 rows, only position 4
        // hides it.
        helper.setVisibleOrInvisible(R.id.v_line, position != getDataCount() - 1);
    }
}
