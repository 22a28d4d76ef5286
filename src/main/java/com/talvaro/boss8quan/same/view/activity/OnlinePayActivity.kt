package com.talvaro.boss8quan.same.view.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.IntentTool
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.bean.BarDetailBean
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.OnlinePayInfo
import com.talvaro.boss8quan.same.delegate.RefreshDelegate
import com.talvaro.boss8quan.same.util.InitView
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity
import com.talvaro.boss8quan.same.widget.BillBarDetailGroupView

class OnlinePayActivity : DetailInfoActivity() {
    private var siteId: String? = null
    private var time: String? = null
    private var payInfo: OnlinePayInfo? = null
    private val refreshDelegate: RefreshDelegate =
        object : RefreshDelegate() {
            override fun isEmpty(): Boolean {
                return payInfo == null
            }
        }

    override fun onError(
        requestCode: Int,
        method: ListMethod,
        flag: Boolean,
        message: String?
    ) {
        super.onError(requestCode, method, flag, message)
        refreshDelegate.onError()
    }

    override fun onSuccess(bean: BaseBean<*>, requestCode: Int, method: ListMethod) {
        super.onSuccess(bean, requestCode, method)
        val payInfo: OnlinePayInfo? = BaseBean.getData(
            bean, OnlinePayInfo::class.java
        )
        val vg = findViewById<LinearLayout>(R.id.list_vg)
        // Clears rows from the previous response so reloading does not stack duplicate rows.
        vg.removeAllViews()
        // Must be assigned before the isEmpty() check below, which reads this field rather than
        // the local value.
        this.payInfo = payInfo
        // With no data, all three totals show "0" and no rows are built.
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
                val context: Context = getActivityContext()
                val inflater: LayoutInflater = LayoutInflater.from(context)
                for (list in content) {
                    // Reset for each inner list, so items never attach to a group from the
                    // previous list.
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
                            val view: View = inflater.inflate(R.layout.rvitem_bill_detail, null, false)
                            nameTv =
                                InitView.f(view, R.id.rvitem_bill_detail_name) as TextView
                            consumeTv =
                                InitView.f(view, R.id.rvitem_bill_detail_value) as TextView
                            vg.addView(view)
                            // Items that come before any extend == 1 item in a list have no group
                            // and stay visible.
                            if (groupView != null) {
                                groupView.addItemView(view)
                                view.visibility = View.GONE
                            }
                        }
                        nameTv.text = bean.item_name
                        consumeTv.text = bean.item_consume
                    }
                    // One divider follows every inner list, even an empty one.
                    vg.addView(this.createDividerView())
                }
            }
        }
        // Runs after payInfo is updated, so the empty state is based on the new response.
        refreshDelegate.onSuccess()
    }

    override fun onDataLoaded(
        isRefresh: Boolean,
        bean: BaseBean<*>,
        requestCode: Int,
        method: ListMethod
    ) {
        super.onDataLoaded(isRefresh, bean, requestCode, method)
        refreshDelegate.onResponse(bean)
    }

    override fun initParams(it: Intent) {
        super.initParams(it)
        siteId = it.getStringExtra("site_id")
        time = it.getStringExtra("time")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_online_pay
    }

    override fun initView() {
        titleRes = R.string.online_pay_briefly
        initTitle()
        refreshDelegate.initEmpty(this, 0, R.id.show_vg, R.drawable.icon_network_error).onSuccess()
        val bodyText = this.findViewById<TextView>(R.id.body_text)
        bodyText.setText(R.string.online_shiji_cash)
    }

    override fun loadData() {
        super.loadData()
        // A missing or blank site_id or time means no request is sent.
        if (siteId.isNullOrBlank() || time.isNullOrBlank()) {
            return
        }
        request(
            hashMapOf(
                Pair("site_id", siteId!!),
                Pair("time", time!!)
            ), 122, ListMethod.FIRST, true
        )
    }

    override fun initListener() {
        super.initListener()
        refreshDelegate.emptyCallback
            .rootView
            .setOnClickListener { loadData() }
    }

    companion object {
        fun createIntent(
            siteId: String?,
            time: String?
        ): Intent {
            // Either extra may be null; loadData then skips the request.
            return IntentTool.getSingleTop(OnlinePayActivity::class.java)
                .putExtra("site_id", siteId)
                .putExtra("time", time)
        }
    }
}
