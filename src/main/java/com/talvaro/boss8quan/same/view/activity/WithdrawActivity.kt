/*
 * Shows a withdrawal summary for either a site (barInfo) or a chain id: up to three header
 * amounts, a tip popup, a note, and a list of withdrawal entries shown by WithdrawManagerAdapter.
 * Request 77 drives the screen. loadData issues it, and onRequestStart, onRequestFinish and
 * onRequestError pass loading, refreshing and error states to RefreshPageDelegate, while
 * onRequestSuccess renders the payload. The first load starts in onCreateOptionsMenu after
 * withdrawMenuItem is set, so the success handler can show or hide that item. onRestart and
 * pull-to-refresh load again, and the menu item opens WithdrawRecordActivity with the same barInfo
 * and chain id.
 */
package com.talvaro.boss8quan.same.view.activity

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.CollectionUtils
import com.ky.tool.mylibrary.tool.IntentHelper
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.adapter.WithdrawManagerAdapter
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.HomeListBean
import com.talvaro.boss8quan.same.bean.NoteBean
import com.talvaro.boss8quan.same.bean.WithdrawManagerBean
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.util.IntentUtil
import com.talvaro.boss8quan.same.util.fromJson
import com.talvaro.boss8quan.same.util.hasSiteId
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity2
import com.talvaro.boss8quan.same.widget.NotePopupWindow
import com.youth.banner.Banner

class WithdrawActivity : HttpActivity2() {
    @JvmField var banner: Banner<*, *>? = null
    private var refreshDelegate = RefreshPageDelegate()
    private var adapter = WithdrawManagerAdapter()
    /**
     * Read from the intent; when non-null it decides the request shape in loadData, and it is
     * passed on to item clicks and the record screen.
     */
    private var barInfo: HomeListBean? = null
    private var withdrawMenuItem: MenuItem? = null
    private var tipWindow: NotePopupWindow? = null
    /**
     * Empty string when the intent has no chain_id extra; used as the request key only when
     * barInfo is null.
     */
    private var chainId: String = ""

    /**
     * Picks one of three requests. If barInfo has a site id, it sends site_id and phone. If
     * barInfo exists without a site id, it calls load with no parameters. If there is no barInfo,
     * it sends chain_id and phone. Only the chain path uses the given method; the other two always
     * send FIRST, so a pull-to-refresh on a site behaves like a first load.
     */
    private fun loadData(method: ListMethod) {
        if (null != barInfo) {
            if (barInfo.hasSiteId()) {
                request(77, mapOf(Pair("site_id", barInfo!!.site_id), Pair("phone", UserDelegate.getInstance().phone.orEmpty())), ListMethod.FIRST, false)
            } else {
                load(77, ListMethod.FIRST)
            }
        } else {
            // The fourth argument is true only for a FIRST load, so a REFURBISH passes false.
            request(77, mapOf(Pair("chain_id", chainId), Pair("phone", UserDelegate.getInstance().phone.orEmpty())), method, method == ListMethod.FIRST)
        }
    }

    override fun onRequestStart(methodId: Int, method: ListMethod, result: Boolean, errorMsg: String?) {
        super.onRequestStart(methodId, method, result, errorMsg)
        when (methodId) {
            77 -> refreshDelegate.showLoadingMore()
        }
    }

    override fun onRequestSuccess(data: BaseBean, methodId: Int, method: ListMethod) {
        when (methodId) {
            // If fromJson returns null, nothing is rendered and the previous screen state stays.
            77 -> fromJson(data.data, WithdrawManagerBean::class.java)?.let {
                // is_open_pay of 0 shows the empty layout and hides the record menu item; any
                // other value shows the data and the item.
                if (it.is_open_pay == 0) {
                    findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    withdrawMenuItem?.isVisible = false
                } else {
                    findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                    withdrawMenuItem?.isVisible = true

                    // Each header slot is filled only when head has enough entries. For example, a
                    // two-entry head fills the money and freeze labels, and the withdraw labels
                    // keep their earlier text.
                    if (CollectionUtils.size(it.head) > 0) {
                        findViewById<TextView>(R.id.money_tv).text = it.head!![0].item_name
                        findViewById<TextView>(R.id.money_numb).text = it.head!![0].item_consume
                    }
                    if (CollectionUtils.size(it.head) > 1) {
                        findViewById<TextView>(R.id.freeze_tv).text = it.head!![1].item_name
                        findViewById<TextView>(R.id.money_freeze).text = it.head!![1].item_consume
                    }
                    if (CollectionUtils.size(it.head) > 2) {
                        findViewById<TextView>(R.id.withdraw_tv).text = it.head!![2].item_name
                        findViewById<TextView>(R.id.money_withdraw).text = it.head!![2].item_consume
                    }

                    // The popup receives the tip as a single note with an empty title.
                    val list = ArrayList<NoteBean>()
                    list.add(NoteBean("",it.tip))
                    tipWindow?.setNotes(list)
                    findViewById<TextView>(R.id.tv_note).text=it.note

                    // Server-sent content is discarded and rebuilt from the is_show_* flags,
                    // giving at most three rows in a fixed order. For example, online=1, robot=0,
                    // robot_log=1 yields the online row followed by the robot log row.
                    it.content.clear()
                    if (it.is_show_online == 1) {
                        it.content.add(WithdrawManagerBean.ContentBean("在线支付", "可提现金额 ${it.withdrawal_amount_online}元", 2))
                    }
                    if (it.is_show_robot == 1) {
                        it.content.add(WithdrawManagerBean.ContentBean("机器人返费", "可提现金额 ${it.withdrawal_amount_robort}元", 6))
                    }
                    if (it.is_show_robot_log == 1) {
                        it.content.add(WithdrawManagerBean.ContentBean("机器人返费记录", "", 5))
                    }
                    // The adapter and the refresh delegate both receive the same rebuilt list.
                    adapter.setData(it.content)
                    refreshDelegate.setData(adapter, it.content)
                }
            }
        }
    }

    override fun onRequestFinish(finish: Boolean, methodId: Int, method: ListMethod) {
        super.onRequestFinish(finish, methodId, method)
        when (methodId) {
            77 -> refreshDelegate.setRefreshing(false)
        }
    }

    override fun onRequestError(finish: Boolean, data: BaseBean, methodId: Int, method: ListMethod) {
        super.onRequestError(finish, data, methodId, method)
        when (methodId) {
            77 -> refreshDelegate.showData(data)
        }
    }

    /**
     * 读取Intent参数
     */
    override fun onIntentReceived(intent: Intent) {
        super.onIntentReceived(intent)
        barInfo = IntentUtil.getBarInfo(intent)
        chainId = intent.getStringExtra("chain_id") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_manager_withdraw

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.withdraw_record, menu)
        withdrawMenuItem = menu.findItem(R.id.order_search)

        // Recolours the whole menu title with colorPrimary by spanning from 0 to its length.
        val s = SpannableString(withdrawMenuItem?.title)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 0, s.length, 0)
        withdrawMenuItem?.title = s

        // Stays hidden until a successful response with is_open_pay other than 0.
        withdrawMenuItem?.isVisible = false

        loadData(ListMethod.FIRST)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.order_search -> {
                // 提现记录
                val intent = IntentHelper.createSingleTopIntent(WithdrawRecordActivity::class.java)
                if (barInfo.hasSiteId()) {
                    // barInfo is forwarded only when it has a site id; chain_id is always put,
                    // even if empty.
                    intent.putExtra("barInfo", barInfo!!)
                }
                intent.putExtra("chain_id", chainId)
                startIntentSafely(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads when the activity comes back to the foreground, so amounts changed on other screens
     * are shown again.
     */
    override fun onRestart() {
        super.onRestart()
        loadData(ListMethod.FIRST)
    }

    override fun initData() {
        super.initData()

    }

    override fun initListener() {
        super.initListener()
        // Pull-to-refresh sends REFURBISH, which only changes the request when barInfo is null.
        refreshDelegate.setOnRefreshListener { loadData(ListMethod.REFURBISH) }
        // Row taps are handled by the adapter, which receives the activity, position, barInfo and
        // chain id.
        adapter.setOnItemClickListener { recyclerView, viewHolder, view, position ->
            adapter.onItemClick(getActivity(), position, barInfo, getChainId())
        }
        // Shows the tip popup anchored at the question icon; its notes are only set after a
        // successful load.
        findViewById<ImageView>(R.id.tv_question).setOnClickListener {
            tipWindow?.showAt(it)
        }

    }

    override fun initView() {
        setTitleRes(R.string.withdraw_order)
        setAlternateToolbar()
        // 初始化刷新
        refreshDelegate.initView(this)
        refreshDelegate.getRecyclerView()?.let {
            it.layoutManager = LinearLayoutManager(getActivity())
            it.adapter = adapter
        }
        tipWindow= NotePopupWindow(this@WithdrawActivity)
    }

    fun getChainId(): String {
        return chainId
    }

}
