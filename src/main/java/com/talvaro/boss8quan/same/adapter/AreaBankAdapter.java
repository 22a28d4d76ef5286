/*
 * Binds each AreaBankBean to an item_area_bank row by writing its bank_site_name into the
 * bank_name text. The constructor passes only the layout, with no data list.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.AreaBankBean;

public class AreaBankAdapter extends BaseRVAdapter<AreaBankBean, MyViewHolder> {


    public AreaBankAdapter() {
        super(R.layout.item_area_bank);
    }

    @Override
    protected void convert(MyViewHolder holder, AreaBankBean item, int position) {
        holder.setText(R.id.bank_name, item.bank_site_name);
    }
}
