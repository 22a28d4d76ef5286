/*
 * Lists sites by name from a list given at construction, and marks each site whose check flag is
 * set with a right-side select icon.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.HomeListBean;

import java.util.List;

public class SiteSelectAdapter extends BaseRecyclerAdapter<HomeListBean, BaseViewHolder> {
    public SiteSelectAdapter(List<HomeListBean> dataList) {
        super(dataList, R.layout.item_site_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeListBean homeListBean, int position) {
        TextView textView = holder.getView(R.id.siteName);
        textView.setText(homeListBean.getSite_name());
        if (homeListBean.check) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_site_select, 0);
        } else {
            // Clearing the drawable matters because rows are reused; an unchecked site would
            // otherwise keep an earlier icon.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
