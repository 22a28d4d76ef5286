package com.talvaro.boss8quan.same.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.FeeGiveBean;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

public class FeeGiveHeaderAdapter extends BaseRecyclerAdapter<FeeGiveBean.HeaderDataBean, BaseViewHolder> {
    public FeeGiveHeaderAdapter() {
        super(R.layout.item_fee_give_header1);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeeGiveBean.HeaderDataBean headerDataBean, int position) {
        // With a count, the title gets a full-width colon and the count goes into the date field.
        // Without one, the plain title is set and the date field is cleared.
        if (!TextUtils.isEmpty(headerDataBean.count)) {
            holder.setText(R.id.tv_content, headerDataBean.title + "：");
            holder.setText(R.id.date, headerDataBean.count);
        } else {
            holder.setText(R.id.tv_content, headerDataBean.title);
            holder.setText(R.id.date, "");
        }
        RoundTextView view = holder.getView(R.id.round_view);
        // color must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException. updateBackground then applies the new colour.
        view.getDelegate().setBackgroundColor(Color.parseColor(headerDataBean.color));
        view.getDelegate().updateBackground();

    }
}
