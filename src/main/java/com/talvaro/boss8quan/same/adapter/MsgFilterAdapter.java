/*
 * Binds each BarInfoBean to a row of the rvitem_week_setting layout, showing its name, with a
 * check mark drawable while its check flag is set.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;

import java.util.List;

public class MsgFilterAdapter extends BaseRVAdapter<BarInfoBean,MyViewHolder> {

    public MsgFilterAdapter(List<BarInfoBean> data){
        super(data, R.layout.rvitem_week_setting);
    }

    @Override
    protected void convert(MyViewHolder holder, BarInfoBean data, int position) {
        TextView tv = (TextView) holder.findView(R.id.rvitem_week_setting_tv);
        tv.setText(data.name);
        if (data.check){
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checked, 0);//画在右边
        }else {
            // All four compound drawables are cleared so that a holder reused for an unchecked
            // item does not keep the check mark from an earlier checked one.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        }
    }
}
