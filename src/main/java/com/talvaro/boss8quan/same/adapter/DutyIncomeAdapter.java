/*
 * Shows duty income grouped by cashier. The constructor passes SectionAdapter a header layout, a
 * child layout and null. Header items are cast to ContentBean and labelled with the cashier name
 * plus a fixed suffix, and child items are cast to CashierColumnBean and shown as name and value
 * rows. Any item of another type would throw ClassCastException.
 */
package com.talvaro.boss8quan.same.adapter;

import android.view.View;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.adapter.base.SectionAdapter;
import com.ky.tool.mylibrary.adapter.node.MultiItem;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.DutyIncomeBean;
import com.talvaro.boss8quan.same.widget.MessageDialog;

public class DutyIncomeAdapter extends SectionAdapter<MyViewHolder> {

    public DutyIncomeAdapter() {
        super(R.layout.rvitem_income_header, R.layout.rvitem_income, null);
    }


    @Override
    protected void bindHeader(MyViewHolder holder, MultiItem item, int pos) {
        DutyIncomeBean.ContentBean content= (DutyIncomeBean.ContentBean) item;
        holder.setText(R.id.rvitem_income_header,content.cashier_name+"吧台");
    }

    @Override
    protected void bindChild(MyViewHolder holder, MultiItem data, int pos) {
        // Final so that the click listener below can read column.
        final DutyIncomeBean.CashierColumnBean column= (DutyIncomeBean.CashierColumnBean) data;
        holder.setText(R.id.rvitem_income_title,column.item_name);
        holder.setText(R.id.rvitem_income_value,column.item_consume);
        // Rows of item_type 1 get a description icon and a tappable group. Every other type clears
        // both the icon and the listener, because holders are reused.
        if(column.item_type==1){
            TextView title=holder.findView(R.id.rvitem_income_title);
            title.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_description,0);
            holder.findView(R.id.rvitem_income_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog shows item_content under a fixed title and one confirm button,
                    // and the context is fetched at click time.
                    new MessageDialog(getContext(), "说明", column.item_content, "确定", null).show();
                }
            });
        }else{
            TextView title=holder.findView(R.id.rvitem_income_title);
            title.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.findView(R.id.rvitem_income_group).setOnClickListener(null);
        }
    }
}
