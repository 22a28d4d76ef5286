/*
 * Each row is a list of ItemDataBean. On row 0, when headerState is 1, the first entry fills a
 * header group, and selectedState 1 shows the iv_changed icon, whose clicks are bound as child
 * clicks. The next entry fills the title/value pair, and the rest go to a nested DutyItemAdapter2
 * grid. The span count comes from spanCountFor. The state setters call no notify, so new values
 * apply on the next bind.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ListDutyDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class DutyItemAdapter extends BaseRecyclerAdapter<List<ListDutyDetailsBean.ItemDataBean>, BaseViewHolder> {


    private boolean twoColumns;
    private int headerState = 0;
    private int selectedState = 0;

    public DutyItemAdapter() {
        super(R.layout.item_duty_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<ListDutyDetailsBean.ItemDataBean> data, int position) {
        // Works on a copy, so the removals below never change the adapter's own row data.
        List<ListDutyDetailsBean.ItemDataBean> dataList = new ArrayList<>();
        dataList.addAll(data);
        TextView tv_item_content = holder.getView(R.id.tv_value);
        // setTextSize with one argument uses sp, so this is 20sp.
        tv_item_content.setTextSize(20);
        bindChildClickListener(holder, R.id.iv_changed);
        // An empty row skips all binding below.
        if (CollectionUtils.size(dataList) > 0) {
            if (position == 0) {
                if (headerState == 1) {
                    // For example, with headerState 1, row 0 holding [A, B, C, D] shows A in the
                    // header and B as title/value. C and D go into the grid with 2 columns.
                    ListDutyDetailsBean.ItemDataBean remove = dataList.remove(0);
                    holder.setText(R.id.tv_item_title, remove.getItem_name());
                    holder.setText(R.id.item_consume, remove.getItem_consume());
                    holder.setVisibleOrGone(R.id.group_header, true);
                    holder.setVisibleOrGone(R.id.iv_changed, selectedState == 1);
                } else {
                    holder.setVisibleOrGone(R.id.group_header, false);
                    holder.setVisibleOrGone(R.id.iv_changed, false);
                }

            } else {
                holder.setVisibleOrGone(R.id.group_header, false);
                holder.setVisibleOrGone(R.id.iv_changed, false);
            }
            // Checked again because taking the header entry may have emptied the list.
            if (CollectionUtils.size(dataList) > 0) {
                ListDutyDetailsBean.ItemDataBean remove = dataList.remove(0);
                holder.setText(R.id.tv_title, remove.getItem_name());
                holder.setText(R.id.tv_value, remove.getItem_consume());
            }
            RecyclerView recyclerView = holder.getView(R.id.rv_items);
            // The span comes from the number of entries left after the header and title entries
            // are taken out.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCountFor(CollectionUtils.size(dataList))));
            BaseRecyclerAdapter<ListDutyDetailsBean.ItemDataBean, BaseViewHolder> adapter = new DutyItemAdapter2();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);

            adapter.setData(dataList);
        }
    }

    public void setTwoColumns(boolean twoColumns) {
        this.twoColumns = twoColumns;
    }

    // Span count for the grid of remaining items.
    public int spanCountFor(int count) {
        if (twoColumns)
            return 2;
        if (count <= 1)
            return 1;
        if (count % 2 == 0)
            return 2;
        return count % 3 == 0 ? 3 : 3;
    }

    /**
     * Only the value 1 shows the header on row 0; any other value hides it.
     */
    public void setHeaderState(int type) {
        this.headerState = type;
    }

    /**
     * Only the value 1 shows iv_changed, and only on row 0 while the header is shown.
     */
    public void setSelectedState(int type) {
        this.selectedState = type;
    }

}
