/*
 * Renders each door lock with its name, battery percentage and room location, and chooses how the
 * battery is shown from that percentage. A negative value hides the battery views, zero shows a
 * low-battery icon instead of the bar, and a positive value fills the bar, whose drawable changes
 * at 30.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.widget.ProgressBar;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.GetHotelLockBean;

public class LockListAdapter extends BaseRecyclerAdapter<GetHotelLockBean.LockListBean, BaseViewHolder> {


    public LockListAdapter() {
        super(R.layout.item_lock_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetHotelLockBean.LockListBean item, int position) {
        holder.setText(R.id.tv_room,item.lock_name);
        holder.setText(R.id.tv_dian_number,item.lock_electricity+"%");
        // For example, fang "101", lou "A" and ceng "1" give "101【A-1层】".
        holder.setText(R.id.tv_room_number,item.fang_name+"【"+item.lou_name+"-"+item.ceng_name+"层】");
        // The spacer is visible only under the last row.
        holder.setVisibleOrGone(R.id.spacer,position==getItemCount()-1);
        holder.setVisibleOrGone(R.id.spacer,position==getItemCount()-1);
        ProgressBar pb_bettery= holder.getView(R.id.pb_bettery);
        // Invisible rather than gone keeps the space these views take, so rows without a reading
        // stay aligned.
        if(item.lock_electricity<0){
            holder.setVisibleOrInvisible(R.id.ll_electricity, false);
            holder.setVisibleOrInvisible(R.id.tv_dian_number, false);
        }else {
            holder.setVisibleOrInvisible(R.id.ll_electricity, true);
            holder.setVisibleOrInvisible(R.id.tv_dian_number, true);

            if(item.lock_electricity==0){
                holder.setVisibleOrGone(R.id.iv_low_electricity, true);
                holder.setVisibleOrGone(R.id.pb_bettery, false);
            }else{
                holder.setVisibleOrGone(R.id.iv_low_electricity, false);
                holder.setVisibleOrGone(R.id.pb_bettery, true);
                // A value of 30 or below uses the low drawable and 31 or above uses the normal
                // one. The drawable is set on every bind because rows are recycled.
                if (item.lock_electricity <=30) {
                    pb_bettery.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.process_bettery_low));
                } else {
                    pb_bettery.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progress_bettery_normal));
                }
                // The percentage is used directly as progress, and ProgressBar clamps any value
                // above its maximum.
                pb_bettery.setProgress(item.lock_electricity);
            }
        }
    }
}
