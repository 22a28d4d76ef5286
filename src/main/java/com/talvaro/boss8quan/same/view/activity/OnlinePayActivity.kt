/*
 * Shows an online payment summary for one site and time, both read from the launching intent.
 * initData sends request 122 with those two values. onRequestSuccess fills three totals and builds
 * rows from OnlinePayInfo.content: each inner list becomes a block that ends in a divider, and an
 * item with extend == 1 starts a group that later items in the block attach to. refreshDelegate
 * switches between loading, empty and data states, and it judges emptiness by the payInfo field.
 * Clicking the delegate's page view calls initData again.
 */
package com.talvaro.boss8quan.same.view.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.IntentHelper
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.bean.BarDetailBean
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.OnlinePayInfo
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate
import com.talvaro.boss8quan.same.util.ViewUtil
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity
import com.talvaro.boss8quan.same.widget.BillBarDetailGroupView

class OnlinePayActivity : DetailInfoActivity() {
    private var siteId: String? = null
    private var time: String? = null
    private var payInfo: OnlinePayInfo? = null
    /**
     * isEmpty reads the activity's payInfo, so each updateState call reflects the most recent
     * successful response.
     */
    private val refreshDelegate: RefreshViewDelegate =
        object : RefreshViewDelegate() {
            override fun isEmpty(): Boolean {
                return payInfo == null
            }
        }

    override fun onRequestStart(
        requestCode: Int,
        method: ListMethod,
        flag: Boolean,
        message: String?
    ) {
        super.onRequestStart(requestCode, method, flag, message)
        refreshDelegate.showLoadingMore()
    }

    override fun onRequestSuccess(bean: BaseBean, requestCode: Int, method: ListMethod) {
        // getData can return null here, and the branch below then sets all three totals to "0".
        val payInfo: OnlinePayInfo? = BaseBean.getData(
            bean, OnlinePayInfo::class.java
        )
        val vg = findViewById<LinearLayout>(R.id.list_vg)
        // Rows are cleared first so that a repeated request, such as one started by the retry
        // click, does not stack duplicate blocks.
        vg.removeAllViews()
        // This must be assigned before updateState runs at the end of this method, because the
        // delegate's isEmpty reads this field.
        this.payInfo = payInfo
        if (payInfo == null) {
            findViewById<TextView>(R.id.body_num).text = "0"
            findViewById<TextView>(R.id.online_pay_cash).text = "0"
            findViewById<TextView>(R.id.online_refund_cash).text = "0"
        } else {
            findViewById<TextView>(R.id.body_num).text = payInfo.shiji_money
            findViewById<TextView>(R.id.online_pay_cash).text = payInfo.pay_money
            findViewById<TextView>(R.id.online_refund_cash).text = payInfo.back_money
            val content: List<List<BarDetailBean.ContentBean>>? = payInfo.content
            if (!refreshDelegate.isEmpty() && content != null && content.isNotEmpty()) {
                val context: Context = getHostActivity()
                val inflater: LayoutInflater = LayoutInflater.from(context)
                // For example, content [[A(extend=1), B, C], [D]] gives group A with hidden
                // children B and C, then a divider, then a visible row D, then another divider.
                for (list in content) {
                    // The group resets for each inner list, so items that come before the first
                    // extend == 1 item in a list stay visible and ungrouped.
                    var groupView: BillBarDetailGroupView? = null
                    for (bean: BarDetailBean.ContentBean in list) {
                        var nameTv: TextView
                        var consumeTv: TextView
                        // extend == 1 starts a group; following items are attached to it and hidden
                        if (bean.extend == 1) {
                            groupView = BillBarDetailGroupView(context)
                            nameTv = groupView.nameTv
                            consumeTv = groupView.consumeTv
                            vg.addView(groupView)
                        } else {
                            // The inflated row has no parent at inflation time; it is attached to
                            // the list by the addView call below.
                            val view: View = inflater.inflate(R.layout.rvitem_bill_detail, null, false)
                            nameTv =
                                ViewUtil.findView<TextView>(view, R.id.rvitem_bill_detail_name)
                            consumeTv =
                                ViewUtil.findView<TextView>(view, R.id.rvitem_bill_detail_value)
                            // A grouped child is added to the list and also registered with its
                            // group, and it starts as GONE.
                            vg.addView(view)
                            if (groupView != null) {
                                groupView.addChildView(view)
                                view.visibility = View.GONE
                            }
                        }
                        nameTv.text = bean.item_name
                        consumeTv.text = bean.item_consume
                    }
                    // A divider follows every inner list, including the last one.
                    vg.addView(this.createDivider())
                }
            }
        }
        refreshDelegate.updateState()
    }

    override fun onRequestError(
        isRefresh: Boolean,
        bean: BaseBean,
        requestCode: Int,
        method: ListMethod
    ) {
        super.onRequestError(isRefresh, bean, requestCode, method)
        // The error bean is passed to the delegate, which decides what to show.
        refreshDelegate.showData(bean)
    }

    override fun onIntentReceived(it: Intent) {
        super.onIntentReceived(it)
        // Both values are null if the extra is absent, which makes initData skip the request.
        siteId = it.getStringExtra("site_id")
        time = it.getStringExtra("time")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_pay
    }

    override fun initView() {
        setTitleRes(R.string.online_pay_briefly)
        refreshDelegate.bindViews(this, 0, R.id.show_vg, R.id.list_vg).updateState()
        val bodyText = this.findViewById<TextView>(R.id.body_text)
        bodyText.setText(R.string.online_shiji_cash)
    }

    override fun initData() {
        super.initData()
        // A missing or blank value means no request is sent, and the screen keeps its state from
        // initView.
        if (siteId.isNullOrBlank() || time.isNullOrBlank()) {
            return
        }
        // The !! operators rely on the blank check above, which has already returned when either
        // value is null.
        request(
            122, hashMapOf(
                Pair("site_id", siteId!!),
                Pair("time", time!!)
            ), ListMethod.FIRST, true
        )
    }

    override fun initListener() {
        super.initListener()
        refreshDelegate.page
            .view
            .setOnClickListener { initData() }
    }

    companion object {
        /**
         * Null arguments are stored as null extras, so the opened screen sends no request.
         */
        fun createIntent(
            siteId: String?,
            time: String?
        ): Intent {
            return IntentHelper.createSingleTopIntent(OnlinePayActivity::class.java)
                .putExtra("site_id", siteId)
                .putExtra("time", time)
        }
    }
}
