/*
 * Groups withdrawal records by date. Each row shows a date and an inner list of that date's
 * records through HotelWithdrawAdapter, with 1dp dividers between them. Tapping a record passes
 * the matching record item from the inner adapter to the OnRecordClickListener.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.common.DensityUtil;
import com.ky.tool.mylibrary.widget.RecycleViewDivider;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.HotelWithdrawBean;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<HotelWithdrawBean, BaseViewHolder> {
    OnRecordClickListener listener;

    public WithdrawRecordAdapter() {
        super(R.layout.item_hotel_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelWithdrawBean item,int position) {
        holder.setText(R.id.tv_time,item.date);
        RecyclerView rcv = holder.getView(R.id.rcv_list);
        // The layout manager is replaced on every bind, while the adapter and divider are created
        // only once per row view.
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        HotelWithdrawAdapter adapter= (HotelWithdrawAdapter) rcv.getAdapter();
        if (adapter==null){
            adapter=new HotelWithdrawAdapter();
            rcv.setNestedScrollingEnabled(false);
            rcv.setAdapter(adapter);
        }
        // The count check stops a recycled row from gaining another divider each time it binds.
        if (rcv.getItemDecorationCount() == 0) {
            rcv.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dpToPx(1), getContext().getResources().getColor(R.color.dividerColor)));
        }
        adapter.setData(item.data);
        // The handler is set again on every bind. It reads the item through rvList, the list that
        // was tapped, so it sees that inner adapter's data at the time of the click.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rvList, BaseViewHolder holder, View itemView, int position) {
                // The listener must be set before a record is tapped, because it is read only
                // inside this handler.
                listener.onRecordClick(((HotelWithdrawAdapter)rvList.getAdapter()).getItem(position));
            }
        });
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the single record item that was tapped.
     */
    public interface OnRecordClickListener{
        void onRecordClick(HotelWithdrawBean.RecordItem item);
    }
}
