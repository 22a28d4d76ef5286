/*
 * Lists withdrawal records for a site or chain and lets the user filter them by withdrawal type.
 * Request 41 always carries site_id, withdraw_type and chain_id. initData makes the first load, a
 * filter choice reloads with FIRST, and pull-to-refresh uses REFURBISH, with the request callbacks
 * passing loading, data and error states to a RefreshPageDelegate. That delegate is created in
 * getLayoutId, so it must run before initView and initListener, which use the lateinit field.
 * Tapping a record opens WithdrawDetailActivity with the site id, record id and chain id.
 */
package com.talvaro.boss8quan.same.view.activity

import android.content.Intent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.ky.tool.mylibrary.constant.ListMethod
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.common.DensityUtil
import com.talvaro.boss8quan.same.adapter.WithdrawRecordAdapter
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.HomeListBean
import com.talvaro.boss8quan.same.bean.WithdrawBean
import com.talvaro.boss8quan.same.bean.WithdrawRecord0Item
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate
import com.talvaro.boss8quan.same.util.IntentUtil
import com.talvaro.boss8quan.same.util.ViewUtil
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity2
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration
import com.talvaro.boss8quan.same.widget.SelectPopupWindow

class WithdrawRecordActivity : HttpActivity2() {
    private var adapter = WithdrawRecordAdapter()
    private var barInfo: HomeListBean? = null
    /**
     * Stays empty unless the intent carries barInfo.
     */
    private var siteId = ""
    /**
     * Empty until a filter option is chosen; after that it holds that option's code ("0", "1" or
     * "2").
     */
    private var withdrawType = ""
    private var filterPopup: SelectPopupWindow? = null
    private var chainId: String = ""
    private lateinit var refreshDelegate: RefreshPageDelegate

    private fun loadData(method: ListMethod) {
        // All three keys are sent every time, even when their values are empty strings.
        request(41, mapOf(Pair("site_id", siteId), Pair("withdraw_type", withdrawType),Pair("chain_id", chainId)), method, method == ListMethod.FIRST)
    }

    override fun onRequestStart(methodId: Int, method: ListMethod, result: Boolean, errorMsg: String?) {
        super.onRequestStart(methodId, method, result, errorMsg)
        when (methodId) {
            41 -> refreshDelegate.showLoadingMore()
        }
    }

    override fun onRequestSuccess(data: BaseBean, methodId: Int, method: ListMethod) {
        when (methodId) {
            // WithdrawBeanListType gives the parser the full List<WithdrawBean> type, which is
            // needed because generic types are erased at runtime.
            41 -> refreshDelegate.setData(adapter, BaseBean.getData(data, WithdrawBeanListType()))
        }
    }

    override fun onRequestFinish(finish: Boolean, methodId: Int, method: ListMethod) {
        super.onRequestFinish(finish, methodId, method)
        when (methodId) {
            41 -> refreshDelegate.setRefreshing(false)
        }
    }

    override fun onRequestError(finish: Boolean, data: BaseBean, methodId: Int, method: ListMethod) {
        super.onRequestError(finish, data, methodId, method)
        when (methodId) {
            41 -> refreshDelegate.showData(data)
        }
    }

    /**
     * 读取Intent参数
     */
    override fun onIntentReceived(intent: Intent) {
        super.onIntentReceived(intent)
        barInfo = IntentUtil.getBarInfo(intent)
        // siteId is copied from barInfo only when barInfo is present.
        barInfo?.let {
            siteId = it.site_id!!
        }
        chainId = intent.getStringExtra("chain_id") ?: ""
    }

    override fun getLayoutId(): Int {
        // The delegate is built here because the lateinit field is read in initView and
        // initListener.
        refreshDelegate= WithdrawRecordRefreshDelegate()
        return R.layout.activity_manager_withdraw_record
    }

    override fun initData() {
        super.initData()
        loadData(ListMethod.FIRST)
    }

    override fun initListener() {
        super.initListener()
        refreshDelegate.setOnRefreshListener { loadData(ListMethod.REFURBISH) }
        adapter.setOnRecordClickListener(object : WithdrawRecordAdapter.OnRecordClickListener {
            override fun onRecordClick(item: WithdrawRecord0Item.RecordItem?) {
                // The record may be null, in which case a null id is passed to the detail intent.
                startIntentSafely(WithdrawDetailActivity.chainDetailIntent(siteId, item?.id, chainId))
            }
        })
        findViewById<TextView>(R.id.tv_bar).setOnClickListener {
            // The popup is built once on the first tap and reused on later taps.
            if (null == filterPopup) {
                val list = ArrayList<HomeListBean>()
                // Each option keeps its code in site_id and its label in site_name; only the first
                // entry gets the extra true flag.
                list.add(HomeListBean("0", "全部", true))
                list.add(HomeListBean("1", "在线支付提现"))
                list.add(HomeListBean("2", "机器人返费提现"))
                // The distance from the bar's bottom edge to the screen bottom; for example, a
                // 1920px screen with the bar bottom at 300 gives 1620. It is passed to
                // SelectPopupWindow.
                val y = DensityUtil.getScreenHeight(getActivity()) - findViewById<TextView>(R.id.tv_bar).bottom
                filterPopup = SelectPopupWindow(getActivity(), list, -1, y)
                filterPopup?.setSelectListener(object : SelectPopupWindow.SelectListener {
                    override fun onItemSelected(bean: HomeListBean) {
                        // The chosen code becomes the filter, the list reloads from the first
                        // page, and the bar shows the option name.
                        withdrawType = bean.site_id
                        loadData(ListMethod.FIRST)
                        findViewById<TextView>(R.id.tv_bar).text = bean.site_name
                    }

                    override fun onDismiss() {
                        findViewById<TextView>(R.id.tv_bar).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                    }
                })
            }
            // Tapping while the popup is already open does nothing.
            if (!filterPopup!!.isShowing) {
                filterPopup?.showAsDropDown(findViewById<TextView>(R.id.tv_bar))
                findViewById<TextView>(R.id.tv_bar).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            }
        }
    }

    override fun initView() {
        setTitleRes(R.string.withdraw_record)
        refreshDelegate.initView(this)
        refreshDelegate.getRecyclerView()?.let {
            it.layoutManager = LinearLayoutManager(getActivity())
            it.adapter = adapter
            // Adds a 1dp divider in color_divider between vertical rows.
            val dimen = DensityUtil.dpToPx(1f)
            @ColorInt val color = it.resources.getColor(R.color.color_divider)
            val divider = LinearDividerDecoration(getActivity(), RecyclerView.VERTICAL, dimen, color)
            it.addItemDecoration(divider)
        }
    }

    /**
     * A RefreshPageDelegate bound to this layout's recycler view; it is created in getLayoutId.
     */
    class WithdrawRecordRefreshDelegate: RefreshPageDelegate() {
        /**
         * Uses the recycler_view inside the content view of this layout.
         */
        override fun createRecyclerView(): RecyclerView = ViewUtil.findView<RecyclerView>(contentView, R.id.recycler_view)
    }

    class WithdrawBeanListType : TypeToken<List<WithdrawBean>>()
}
