/*
 * Shows titled groups, each with a nested three-column grid driven by a fresh ManagerListAdapter
 * on every bind. setSelection marks one entry by group and index; only the group whose position
 * matches passes the index on, so at most one grid shows a highlight. Tapping an entry sends event
 * 106 with that entry's tag through RxSubscriptionHolder.
 */
package com.talvaro.boss8quan.same.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.bean.ManagerInfoBean;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;

public class ManagerInfoAdapter extends BaseRecyclerAdapter<ManagerInfoBean, BaseViewHolder> {


    public ManagerInfoAdapter() {
        super(R.layout.item_manager_info);
    }

    /**
     * -1 means no group is selected; setSelection stores values without rebinding.
     */
    int selectedPosition = -1;
    int selectedSubPosition = -1;

    public void setSelection(int position, int subPosition) {
        this.selectedPosition = position;
        this.selectedSubPosition = subPosition;

    }

    @Override
    protected void convert(BaseViewHolder holder, final ManagerInfoBean info, final int position) {
        holder.setText(R.id.title, info.getTitle());
        RecyclerView recycler = holder.getView(R.id.manager_list);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setNestedScrollingEnabled(false);

        // Rows are reused, so the divider is added only when the nested list has none; this keeps
        // spacing from stacking on each rebind.
        if (recycler.getItemDecorationCount() == 0) {
            int dp = (int) DensityUtil.dpToPx(20.0F);
            recycler.addItemDecoration(new GridDividerDecoration(dp, dp, getContext().getResources().getColor(R.color.white)));
        }
        ManagerListAdapter listAdapter = new ManagerListAdapter();

        if (selectedPosition == position) {
            listAdapter.setSelectedIndex(selectedSubPosition);
        }

        recycler.setAdapter(listAdapter);
        listAdapter.setData(info.getList());

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {

               String tag =  listAdapter.getData().get(position).getTag();
               RxSubscriptionHolder.instance.send(106, tag);
            }
        });

    }
}
