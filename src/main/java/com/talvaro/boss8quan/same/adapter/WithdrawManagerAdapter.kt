/*
 * Lists withdraw-management entries with a left icon chosen by entry type, and maps a click on an
 * entry to an action by the same type. The caller passes onItemClick the hosting activity, the
 * selected HomeListBean and a chain id. Types 2, 5 and 6 open activities carrying chain_id, plus
 * the bean itself when it has a site id. Type 4 may post an event, and other types do nothing.
 */
package com.talvaro.boss8quan.same.adapter

import android.widget.TextView
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter
import com.ky.tool.mylibrary.adapter.BaseViewHolder
import com.ky.tool.mylibrary.tool.IntentHelper
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.bean.HomeListBean
import com.talvaro.boss8quan.same.bean.WithdrawManagerBean
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder
import com.talvaro.boss8quan.same.util.hasSiteId
import com.talvaro.boss8quan.same.view.activity.ReqWithdrawActivity
import com.talvaro.boss8quan.same.view.activity.RobotRecordActivity
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct

/**
 * 提现管理 适配器
 */
class WithdrawManagerAdapter : BaseRecyclerAdapter<WithdrawManagerBean.ContentBean, BaseViewHolder>(R.layout.item_withdraw_manager)
{

    /**
     * Sets resId as the left drawable and clears the top, right and bottom ones; a null view is
     * ignored.
     */
    private fun setLeftIcon(view: TextView?, resId: Int) {
        view?.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }
    
    override fun convert(holder: BaseViewHolder, contentBean: WithdrawManagerBean.ContentBean?, position: Int) {
        contentBean ?: return
        val tv = holder.getView<TextView>(R.id.item_wm_title)
        tv?.text = contentBean.title
        // Types 0, 1 and 4 share the menu icon; types outside 0–6 get no setLeftIcon call.
        when(contentBean.type){
            0, 1, 4 -> setLeftIcon(tv, R.mipmap.icon_menu)
            2 -> setLeftIcon(tv, R.drawable.icon_tab_notice)
            3 -> setLeftIcon(tv, R.mipmap.icon_new_lucr)
            5 -> setLeftIcon(tv, R.drawable.icon_manual_withdr)
            6 -> setLeftIcon(tv, R.drawable.icon_tab_info)
            else ->{

            }
        }

        holder.setText(R.id.item_wm_info, contentBean.info)
    }

    fun onItemClick(act: BaseKTAct, position: Int, bean: HomeListBean?, chain_id: String) {

        // A position with no item makes the click do nothing.
        val data = getItem(position) ?: return
        when (data.type) {
            // Types 2 and 6 open the same withdraw screen, told apart by the "type" extra: "1" for
            // type 2 and "2" for type 6. apply returns the intent, so the later putExtra calls
            // chain onto it.
            2 -> act.startIntentSafely(
                IntentHelper.createSingleTopIntent(
                    ReqWithdrawActivity::class.java
                ).apply {
                    if (bean.hasSiteId()) {
                        // The !! is reached only after hasSiteId() on the same value returned
                        // true.
                        putExtra("barInfo", bean!!)
                    }
                }.putExtra("type", "1")
                    .putExtra("chain_id", chain_id)
            )
            4 ->
                if (data.is_show_tip == 1) {
                    RxSubscriptionHolder.post(103, "")
                }
            // Unlike the withdraw screen, the robot record screen gets no "type" extra, only
            // chain_id and the optional bean.
            5 -> act.startIntentSafely(
                IntentHelper.createSingleTopIntent(
                    RobotRecordActivity::class.java
                ).apply {
                    if (bean.hasSiteId()) {
                        putExtra("barInfo", bean!!)
                    }
                }.putExtra("chain_id", chain_id)

            )
            6 -> act.startIntentSafely(
                IntentHelper.createSingleTopIntent(
                    ReqWithdrawActivity::class.java
                ).apply {
                    if (bean.hasSiteId()) {
                        putExtra("barInfo", bean!!)
                    }
                }.putExtra("type", "2")
                    .putExtra("chain_id", chain_id)
            )
            else -> {

            }
        }
    }
}
