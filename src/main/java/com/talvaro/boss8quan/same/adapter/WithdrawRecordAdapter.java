/*
 * Shows withdrawal records grouped under a title. Each group's content is flattened by
 * ExpandableAdapter.flattenExpandableItems into a list of MultiItems, shown by a nested
 * WithdrawRecordAdapter2 in a vertical list. Taps on record rows are passed to an
 * OnRecordClickListener set from outside.
 */
package com.talvaro.boss8quan.same.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.ExpandableAdapter;
import com.ky.tool.mylibrary.adapter.node.MultiItem;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.WithdrawBean;
import com.talvaro.boss8quan.same.bean.WithdrawRecord0Item;

import java.util.List;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawBean, BaseViewHolder> {

    /**
     * Null until setOnRecordClickListener is called.
     */
    OnRecordClickListener listener;

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawBean data, int position) {
        holder.setText(R.id.tv_date, data.title);
        // A new flattened list, nested adapter and click listener are made on every bind, so a
        // recycled row never keeps the previous group's records or handler.
        List<MultiItem> results = ExpandableAdapter.flattenExpandableItems(data.content);
        WithdrawRecordAdapter2 adapter = new WithdrawRecordAdapter2();
        RecyclerView recyclerView = holder.getView(R.id.rv_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Adds the divider only when none exists, so rebinding does not stack 1dp black dividers.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 1, DensityUtil.dpToPx(1.0F), getContext().getResources().getColor(R.color.black)));
        adapter.setData(results);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                // The position is the index in the flattened nested list, so it also counts the
                // non-record rows.
                MultiItem clickItem = (MultiItem) adapter.getItem(position);
                // Only RecordItem taps are reported, and other row types are ignored. setOnRecordClickListener
                // must have been called before a record is tapped.
                if (clickItem instanceof WithdrawRecord0Item.RecordItem)
                    listener.onRecordClick((WithdrawRecord0Item.RecordItem) clickItem);
            }
        });
    }

    /**
     * Receives the tapped RecordItem.
     */
    public interface OnRecordClickListener {
        void onRecordClick(WithdrawRecord0Item.RecordItem data);
    }

    public WithdrawRecordAdapter() {
        super(R.layout.item_withdraw_record);
    }
}
