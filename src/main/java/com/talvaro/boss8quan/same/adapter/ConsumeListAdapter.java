/*
 * Binds each ConsumeListDTO into the item_consume layout as a name, a cost amount and a rate.
 * groupByArea chooses between area_name and client_name for the name.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ConsumeListDTO;

/** One day's consumption per area or per machine, in ExpendDetailsActivity's list. */
public class ConsumeListAdapter extends BaseRecyclerAdapter<ConsumeListDTO, BaseViewHolder> {
    private boolean groupByArea;

    public ConsumeListAdapter(boolean groupByArea) {
        super(R.layout.item_consume);
        this.groupByArea = groupByArea;
    }

    /**
     * Only changes how later binds choose the name. Rows already on screen keep their text until
     * the adapter is told to rebind them.
     */
    public void setGroupByArea(boolean groupByArea) {
        this.groupByArea = groupByArea;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsumeListDTO item, int position) {
        // true shows area_name, false shows client_name.
        holder.setText(R.id.tv_name, groupByArea ? item.getArea_name() : item.getClient_name());
        holder.setText(R.id.tv_cost, item.getCost_amount());
        holder.setText(R.id.tv_rate, item.getRate());
    }
}
