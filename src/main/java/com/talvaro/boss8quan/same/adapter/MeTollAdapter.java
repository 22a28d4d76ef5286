/*
 * Shows settings tool entries, each as its value text with the entry's img drawn above it.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.MeTollBean;

import java.util.List;

/**
 * describe: 设置数据Adapter
 */
public class MeTollAdapter extends BaseRecyclerAdapter<MeTollBean, BaseViewHolder> {

    public MeTollAdapter(List<MeTollBean> list, int layoutResId) {
        super(list, R.layout.me_toll_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MeTollBean meTollBean, int position) {
        TextView textView = baseViewHolder.getView(R.id.tv_top);
        textView.setText(meTollBean.value);
        // The 0 arguments mean no drawable on the left, right and bottom sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, meTollBean.img, 0, 0);
    }
}
