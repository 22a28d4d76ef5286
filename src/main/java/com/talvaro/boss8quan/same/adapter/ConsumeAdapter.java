/*
 * Binds each AreaConsumeListDTO into item_consume as a name, a cost amount and a rate. The name
 * comes from the area field or the client field, depending on byArea.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.AreaConsumeListDTO;

/** Yesterday's consumption per area (byArea) or per machine, in ExpendInfoActivity's table. */
public class ConsumeAdapter extends BaseRecyclerAdapter<AreaConsumeListDTO, BaseViewHolder> {
    /**
     * Fixed at construction; this adapter has no setter to change it.
     */
    private final boolean byArea;

    /**
     * The no-argument form shows client names.
     */
    public ConsumeAdapter() {
        this(false);
    }

    /**
     * true puts area_name into tv_name, false puts client_name there.
     */
    public ConsumeAdapter(boolean byArea) {
        super(R.layout.item_consume);
        this.byArea = byArea;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaConsumeListDTO item, int position) {
        holder.setText(R.id.tv_name, byArea ? item.getArea_name() : item.getClient_name());
        holder.setText(R.id.tv_cost, item.getCost_amount());
        holder.setText(R.id.tv_rate, item.getRate());
    }
}
