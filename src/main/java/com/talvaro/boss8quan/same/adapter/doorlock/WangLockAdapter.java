/*
 * Lists the locks attached to a gateway, showing only each lock's name.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.WangLockBean;

/**
 * 网关门锁列表adapter
 */
public class WangLockAdapter extends BaseRecyclerAdapter<WangLockBean, BaseViewHolder> {

    public WangLockAdapter() {
        super(R.layout.item_lock_list_wang);
    }

    @Override
    protected void convert(BaseViewHolder holder, WangLockBean item, int position) {
        // Only the lock name is bound; other views keep their layout defaults.
        holder.setText(R.id.tv_name, item.lock_name);

    }
}
