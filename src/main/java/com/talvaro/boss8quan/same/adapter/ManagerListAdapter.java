/*
 * Renders one group's entries as text cells. The entry at selectedIndex gets a black background
 * and white text, and the rest stay white with dark text.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ManagerInfoBean;

public class ManagerListAdapter extends BaseRecyclerAdapter<ManagerInfoBean.ListBean, BaseViewHolder> {


    public ManagerListAdapter() {
        super(R.layout.item_manager_sublist);
    }

    /**
     * Defaults to -1, which matches no position, so nothing is highlighted until setSelectedIndex
     * is called; that call doesn't rebind on its own.
     */
    int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerInfoBean.ListBean listBean, final int position) {
        holder.setText(R.id.tv_content, listBean.getName());
        TextView content = (TextView) holder.getView(R.id.tv_content);
        content.setBackgroundResource((selectedIndex == position)?R.drawable.market_black_bg:R.drawable.market_white_bg);
        content.setTextColor(getContext().getResources().getColor(selectedIndex == position ? R.color.white: R.color.text_black_24));

    }
}
