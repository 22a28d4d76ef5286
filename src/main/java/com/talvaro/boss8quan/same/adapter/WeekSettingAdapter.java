/*
 * Binds each WeekBean to an rvitem_week_setting row, the same layout MsgFilterAdapter uses,
 * showing the week text and a check mark while check is true.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.WeekBean;

import java.util.List;

public class WeekSettingAdapter extends BaseRVAdapter<WeekBean,MyViewHolder>{

    public WeekSettingAdapter(List<WeekBean> data) {
        super(data, R.layout.rvitem_week_setting);
    }

    @Override
    protected void convert(MyViewHolder holder, WeekBean data, int position) {
        TextView tv = (TextView) holder.findView(R.id.rvitem_week_setting_tv);
        tv.setText(data.week);
        if (data.check){
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0);//画在右边
        }else {
            // The else branch removes every compound drawable so a reused holder does not keep a
            // check mark from an earlier item.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        }
    }
}
