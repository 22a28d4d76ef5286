/*
 * Binds each OnlinePayIncome record to an rvitem_bill row by copying its date, msg and title into
 * the row's three text views.
 */
package com.talvaro.boss8quan.same.adapter

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter
import com.ky.tool.mylibrary.adapter.base.MyViewHolder
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.bean.OnlinePayIncome

class OnlineIncomeAdapter : BaseRVAdapter<OnlinePayIncome, MyViewHolder>(R.layout.rvitem_bill) {
    /**
     * A null entity skips binding, so the holder's text views are not changed.
     */
    override fun convert(holder: MyViewHolder, entity: OnlinePayIncome?, position: Int) {
        if (null != entity) {
            holder.setText(R.id.rvitem_bill_date, entity.date)
                .setText(R.id.rvitem_bill_content, entity.msg)
                .setText(R.id.rvitem_bill_title, entity.title)
        }
    }
}
