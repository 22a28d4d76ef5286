/*
 * Lists locks with name, room and battery level. A negative level hides the battery icon and text,
 * zero shows a separate empty icon, and a positive level fills a progress bar whose drawable turns
 * red at 30 or below.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.GetLockBean;

/**
 * 门锁列表
 */
public class LockListAdapter extends BaseRecyclerAdapter<GetLockBean.LockListBean, BaseViewHolder> {

    public LockListAdapter() {
        super(R.layout.item_lock_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetLockBean.LockListBean item, int position) {
        holder.setText(R.id.tv_name, item.lock_name);
        // The level is shown as a percentage string, e.g. 45 becomes "45%".
        holder.setText(R.id.tv_electricity, item.electric + "%");
        holder.setVisibleOrGone(R.id.spacer, position == getItemCount() - 1);
        holder.setVisibleOrGone(R.id.spacer, position == getItemCount() - 1);
        // No box_id shows the box name alone; a box_id shows the "包间：" label with the room name in
        // tv_status.
        if (TextUtils.isEmpty(item.box_id)) {
            holder.setText(R.id.tv_ordinary, item.box_name);
            holder.setVisibleOrGone(R.id.tv_status, false);
        } else {
            holder.setText(R.id.tv_ordinary, "包间：");
            holder.setVisibleOrGone(R.id.tv_status, true);
            holder.setText(R.id.tv_status, item.box_name);
        }

        ProgressBar mPbPower = holder.getView(R.id.pb_power);
        // Below zero the icon and text become invisible but keep their space, so the row layout
        // doesn't shift.
        if (item.electric < 0) {
            holder.setVisibleOrInvisible(R.id.iv_power, false);
            holder.setVisibleOrInvisible(R.id.tv_electricity, false);
        } else {
            holder.setVisibleOrInvisible(R.id.iv_power, true);
            holder.setVisibleOrInvisible(R.id.tv_electricity, true);
            // Zero swaps the progress bar for the empty-battery icon.
            if (item.electric == 0) {
                holder.setVisibleOrGone(R.id.iv_zero, true);
                holder.setVisibleOrGone(R.id.pb_power, false);
            } else {
                holder.setVisibleOrGone(R.id.iv_zero, false);
                holder.setVisibleOrGone(R.id.pb_power, true);
                // Above 30 uses the blue bar, 30 and below the red one; e.g. 31 is blue, 30 is
                // red.
                mPbPower.setProgressDrawable(getContext().getResources().getDrawable(item.electric > 30 ? R.drawable.progressbar_blue : R.drawable.progressbar_red));
                mPbPower.setProgress(item.electric);
            }
        }

    }

}
