package com.talvaro.boss8quan.same.http

import com.ky.tool.mylibrary.constant.ListMethod
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.delegate.HttpDelegate
import com.talvaro.boss8quan.same.delegate.TokenErrorDelegate
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.host.DelegateHolder

interface ListRequester : ListResultCallback, DelegateHolder {

    fun getDelegate2(): HttpDelegate

    fun load(id: Int, method: ListMethod) { RequesterDefaults.load(this, id, method) }

    fun request(id: Int, map: Map<String, String>? = null, method: ListMethod = ListMethod.FIRST, refresh: Boolean = false) { RequesterDefaults. request(this, id, map, method, refresh) }

    fun requestWithToken(id: Int, map: Map<String, String>? = null, method: ListMethod = ListMethod.FIRST, refresh: Boolean = false, token: String? = null) { RequesterDefaults. requestWithToken(this, id, map, method, refresh, token) }

    override fun onListResult(id: Int, method: ListMethod, refresh: Boolean, token: String?) { RequesterDefaults.load(this, id, method, refresh, token) }

    override fun onBeanStateChanged(isList: Boolean, bean: BaseBean, id: Int, method: ListMethod) { RequesterDefaults.handleBean(this, isList, bean, id, method) }

    override fun onStateChangedWithMethod(refresh: Boolean, id: Int, method: ListMethod) { RequesterDefaults.refreshOnSuccess(this, refresh, id, method) }

    override fun onStateUpdated(isList: Boolean, id: Int) { RequesterDefaults.onTokenError(this, isList, id) }

    override fun onStateChanged(isList: Boolean, id: Int) { RequesterDefaults.clearToken(this, isList, id) }

    object RequesterDefaults {
        fun load(requester: ListRequester, id: Int, method: ListMethod) {
            requester. getDelegate2().reportGenericError(id, method, false, requester)
        }
        fun load(requester: ListRequester, id: Int, method: ListMethod, refresh: Boolean, token: String?) {
            if (refresh && method == ListMethod.FIRST) {
                requester. showLoading(token)
            }
        }
        fun request(requester: ListRequester, id: Int, map: Map<String, String>?, method: ListMethod, refresh: Boolean) {
            val token = UserDelegate. getInstance().getPhone2()
            requester. requestWithToken(id, map, method, refresh, if (token.isNullOrBlank()) "1" else token)
        }
        fun requestWithToken(requester: ListRequester, id: Int, map: Map<String, String>?, method: ListMethod, refresh: Boolean, token: String?) {
            val actualToken = if (token.isNullOrBlank()) UserDelegate. getInstance().getPhone2() else token
            actualToken?.let {
                ApiRequestHelper.buildParams(id, map, it)?.let { params ->
                    requester. getDelegate2().sendRequest(
                        ApiClient.instance.apiStores.postIndex(params),
                        id, method, refresh, callBack = requester)
                }
            }
        }
        fun handleBean(requester: ListRequester, isList: Boolean, bean: BaseBean, id: Int, method: ListMethod) {
            requester. getDelegate2().logErrorBean(bean)
        }

        fun refreshOnSuccess(requester: ListRequester, refresh: Boolean, id: Int, method: ListMethod) {
            if (refresh && method == ListMethod.FIRST) {
                requester. hideLoading()
            }
        }
        fun onTokenError(requester: ListRequester, isList: Boolean, id: Int) { TokenErrorDelegate. getInstance().showReloginDialog(requester.getHostActivity()) }

        fun clearToken(requester: ListRequester, isList: Boolean, id: Int) { TokenErrorDelegate. getInstance().showReloginDialog(requester.getHostActivity(), true) }

    }
}
