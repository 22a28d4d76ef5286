/*
 * Shows one row per account, with its chain name and a balance label made by joining getMoney()
 * between a fixed prefix and a suffix.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.WithdrawMoneyListBean;

public class WithdrawMoneyAdapter extends BaseRecyclerAdapter<WithdrawMoneyListBean, BaseViewHolder> {
    public WithdrawMoneyAdapter() {
        super(R.layout.item_withdraw_money);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawMoneyListBean data, int position) {
        holder.setText(R.id.tv_title, data.getChain_name());
        // No number formatting is applied, so the value appears as getMoney() renders in string
        // concatenation.
        holder.setText(R.id.tv_balance, "当前余额:" + data.getMoney() + "元");
    }
}
