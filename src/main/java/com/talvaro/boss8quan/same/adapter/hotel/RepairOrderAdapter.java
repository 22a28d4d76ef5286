/*
 * Binds each work order to a row with status, time, name, person and details.
 */
package com.talvaro.boss8quan.same.adapter.hotel;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOXXX;

/**
 * 描述：工单适配器
 */
public class RepairOrderAdapter extends BaseRecyclerAdapter<DataDTOXXX, BaseViewHolder> {

    public RepairOrderAdapter() {
        super(R.layout.item_repair_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataDTOXXX item, int position) {
        TextView tv_status = holder.getView(R.id.tv_status);
        // Only status id 1 counts as pending; 0, 2 or any other value shows the handled label and
        // the disabled text colour.
        tv_status.setText(item.getStatus_id() == 1 ? "待处理" : "已处理");
        tv_status.setTextColor(getContext().getResources().getColor(item.getStatus_id() == 1 ? R.color.color_success_level2 : R.color.color_text_disable_2));
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_room, item.getCom_name());
        // The user name and paper id share one view, separated by a space.
        holder.setText(R.id.tv_exist, item.getUname()+" " + item.getPaperid());
        holder.setText(R.id.tv_content, item.getInfo());
    }
}
