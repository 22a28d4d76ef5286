/*
 * Binds bill and message rows whose layout depends on a type set only in the constructor. Types
 * 0–2 show a title, content, time and an unread icon. Type 3 shows a recharge-correction or payout
 * row, and any other type shows a shift handover row. Most branches then set the visibility of a
 * status label, a right swipe button and a divider. Some do it locally and return early, others go
 * through the shared tail of convert. setRecharge can change isRecharge later, which affects type
 * 3 titles only.
 */
package com.talvaro.boss8quan.same.adapter

import android.widget.TextView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter
import com.ky.tool.mylibrary.adapter.BaseViewHolder
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.bean.ShiftBillBean

/**
 * 交班账单 适配器

 */
class ShiftBillAdapter(private var type: Int, private var isRecharge: Boolean) : BaseRecyclerAdapter<ShiftBillBean, BaseViewHolder>(R.layout.item_shift_bill) {

    /**
     * Maps a status code to a label and color. "1" gives 已同意 in blue, "2" gives 已拒绝 in red, and
     * any other value, including an empty one, gives 未处理 in grey.
     */
    private fun setStatusText(view: TextView, statusType: String) {
        val resource = context.resources
        when (statusType) {
            "1" -> {
                view.text = "已同意"
                view.setTextColor(resource.getColor(R.color.common_blue_1664C2))
            }
            "2" -> {
                view.text = "已拒绝"
                view.setTextColor(resource.getColor(R.color.common_red))
            }
            else -> {
                view.text = "未处理"
                view.setTextColor(resource.getColor(R.color.common_text_666666))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShiftBillBean?, position: Int) {
        // A null item returns before anything in the row is bound.
        val data = item ?: return
        val title = holder.getView<TextView>(R.id.item_sb_title)
        // Both swipe buttons get child click handling on every bind, before the type branch runs.
        bindChildClickListener(holder, R.id.sy_spd_item_sb_you)
        bindChildClickListener(holder, R.id.sy_spd_item_sb_left)
        val rightIcon = R.drawable.icon_new_lucr
        when (type) {
            1 -> {
                holder.setText(R.id.item_sb_title, data.title)
                holder.setText(R.id.item_sb_content, data.content)
                holder.setText(R.id.item_sb_time, data.date_time)
                // Items whose is_read is not "1" get icon_new_lucr on the right of the title; read
                // items get no icon.
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (data.is_read.equals("1")) 0 else rightIcon, 0)

                // Codes 204, 206, 207, 303 and 304 fall through to the shared tail, which shows
                // the right button and divider. Codes 210 and 211 show the status label instead.
                // Any other code hides the status, button and divider.
                when (data.message_type) {
                    "204", "206", "207", "303", "304" -> {
                        // 操作按钮的显示由下方统一处理
                    }
                    "210", "211" -> {
                        holder.setVisibleOrGone(R.id.sy_spd_sb_status, true)
                        holder.setVisibleOrGone(R.id.sy_spd_item_sb_you, false)
                        // Invisible rather than gone keeps the divider's space in the row layout.
                        holder.setVisibleOrInvisible(R.id.sy_spd_item_sb_line, false)
                        val tvStatus = holder.getView<TextView>(R.id.sy_spd_sb_status)
                        setStatusText(tvStatus, data.status)
                        return
                    }
                    else -> {
                        holder.setVisibleOrGone(R.id.sy_spd_sb_status, false)
                        holder.setVisibleOrGone(R.id.sy_spd_item_sb_you, false)
                        holder.setVisibleOrInvisible(R.id.sy_spd_item_sb_line, false)
                        return
                    }
                }
            }
            // Type 0 sets no visibility itself and always ends in the shared tail.
            0 -> {
                holder.setText(R.id.item_sb_title, data.title)
                holder.setText(R.id.item_sb_content, data.content)
                holder.setText(R.id.item_sb_time, data.date_time)
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (data.is_read.equals("1")) 0 else rightIcon, 0)
            }
            2-> {
                holder.setText(R.id.item_sb_title, data.title)
                holder.setText(R.id.item_sb_content, data.content)
                holder.setText(R.id.item_sb_time, data.date_time)
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (data.is_read.equals("1")) 0 else rightIcon, 0)
                holder.setVisibleOrGone(R.id.sy_spd_sb_status, false)

                // Only message type "302" shows the right button and divider; every other code
                // hides both. Both branches return before the shared tail.
                when (data.message_type) {
                    "302" -> {
                        holder.setVisibleOrGone(R.id.sy_spd_item_sb_you, true)
                        holder.setVisibleOrInvisible(R.id.sy_spd_item_sb_line, true)
                        return
                    }
                    else -> {
                        holder.setVisibleOrGone(R.id.sy_spd_item_sb_you, false)
                        holder.setVisibleOrInvisible(R.id.sy_spd_item_sb_line, false)
                        return
                    }
                }
            }
            3 -> { // 充值修正 / 派钱
                (holder.getView<SwipeMenuLayout>(R.id.swipe)).isSwipeEnable = false
                // isRecharge is read at bind time, so true gives 充值修正 and false gives 派钱.
                holder.setText(R.id.item_sb_title, if (isRecharge) "充值修正" else "派钱")
                holder.setText(R.id.item_sb_content, data.msg)
                holder.setText(R.id.item_sb_time, data.date_time)
            }
             else -> { // 交班账单
                 (holder.getView<SwipeMenuLayout>(R.id.swipe)).isSwipeEnable = false
                 // Handover rows use cashier_name, message and shift_time. They return without
                 // changing the status, button or divider visibility.
                 holder.setText(R.id.item_sb_title, data.cashier_name)
                 holder.setText(R.id.item_sb_content, data.message)
                 holder.setText(R.id.item_sb_time, data.shift_time)
                 return
            }
        }

        // Shared tail, reached by type 0, type 3, and type 1 with codes 204, 206, 207, 303 or 304.
        // It hides the status label and shows the right button and divider.
        holder.setVisibleOrGone(R.id.sy_spd_sb_status, false)
        holder.setVisibleOrGone(R.id.sy_spd_item_sb_you, true)
        holder.setVisibleOrInvisible(R.id.sy_spd_item_sb_line, true)
    }

    /**
     * Only stored here. Type 3 rows already on screen keep their old title until the adapter
     * rebinds them.
     */
    fun setRecharge(recharge: Boolean) {

        this.isRecharge = recharge
    }
}
