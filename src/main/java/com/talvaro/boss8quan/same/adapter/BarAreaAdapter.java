/*
 * Shows area choices, one BarAreaBean per row, with area_name in a single text view styled by two
 * flags: isHint makes the row a disabled grey label, and otherwise check adds or removes a
 * right-hand check icon. Each branch sets the enabled state, background, text colour and compound
 * drawables. A recycled view therefore never keeps the look of its previous row.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarAreaBean;

import java.util.List;

public class BarAreaAdapter extends BaseRVAdapter<BarAreaBean, MyViewHolder> {

    public BarAreaAdapter(List<BarAreaBean> datas) {
        super(datas, R.layout.rvitem_week_setting);
    }

    @Override
    protected void convert(MyViewHolder holder, BarAreaBean item, int pos) {
        TextView tv = holder.findView(R.id.rvitem_week_setting_tv);
        tv.setText(item.area_name);
        // Hint rows are disabled and grey with blue text, with no check icon. The check icon is
        // set only for non-hint rows.
        if (item.isHint) {
            tv.setEnabled(false);
            tv.setBackgroundResource(R.color.bg_grayE);
            tv.setTextColor(getContext().getResources().getColor(R.color.text_blue));
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tv.setEnabled(true);
            tv.setBackgroundResource(R.drawable.recycler_bg);
            tv.setTextColor(getContext().getResources().getColor(R.color.black0));
            if (item.check) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
