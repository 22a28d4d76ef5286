/*
 * Shows a list of personnel by binding each person's name into tv_content of the department item
 * layout. Nothing else in the row is set, and no click handling lives here.
 */
package com.talvaro.boss8quan.same.adapter;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.PersonnelBean;

public class PersonnelAdapter extends BaseRecyclerAdapter<PersonnelBean, BaseViewHolder> {

    public PersonnelAdapter() {
        super(R.layout.item_department);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonnelBean item, int position) {

        holder.setText(R.id.tv_content, item.getName());


    }
}
