/*
 * Binds rebate record rows. Each row shows the date, pay and back amounts, the audit time and a
 * count-time line with a fixed label prefix. A status text takes its wording and color from the
 * record's status.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.RebateRecordBean;

public class RebateRecordAdapter2 extends BaseRecyclerAdapter<RebateRecordBean.ListBean, BaseViewHolder> {

    public RebateRecordAdapter2() {
        super(R.layout.item_rebate_record2);
    }


    @Override
    protected void convert(BaseViewHolder helper, RebateRecordBean.ListBean item, int position) {


        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_pay_amount, item.getPay_amount());
        helper.setText(R.id.tv_back_amount, item.getBack_amount());
        helper.setText(R.id.tv_count_time, "统计时间：" + item.getCount_time());
        helper.setText(R.id.tv_audit_time, item.getAudit_time());
        TextView back_stats = helper.getView(R.id.tv_back_stats);
        // Only status "1" gives the returned label in the first color. Every other value gives the
        // pending label in the second color. getStatus must not be null, because equals is called
        // on it twice.
        back_stats.setText(item.getStatus().equals("1") ? "已返" : "待返");
        back_stats.setTextColor(getContext().getResources().getColor(item.getStatus().equals("1") ? R.color.color_10ac38 : R.color.color_f72726));


    }
}
