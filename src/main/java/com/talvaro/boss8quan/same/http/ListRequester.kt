/*
 * Gives any ListRequester a default request pipeline. request looks up the stored phone, and
 * requestWithPhone builds signed params through ApiRequestHelper. It then hands the postIndex call
 * to the HttpDelegate, passing the requester itself as the callback. The ListResultCallback
 * overrides route to RequesterDefaults. There the loading indicator is shown on start and hidden
 * on finish only for a FIRST load with showLoading set. Error beans are logged, and token or
 * user-state errors open the re-login dialog on the host activity.
 */
package com.talvaro.boss8quan.same.http

import com.ky.tool.mylibrary.constant.ListMethod
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.delegate.HttpDelegate
import com.talvaro.boss8quan.same.delegate.TokenErrorDelegate
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.host.DelegateHolder

interface ListRequester : ListResultCallback, DelegateHolder {

    fun getHttpDelegate(): HttpDelegate

    /**
     * load sends nothing; it asks the HttpDelegate to report a generic error for this id and
     * method, passing false and the requester.
     */
    fun load(id: Int, method: ListMethod) { RequesterDefaults.load(this, id, method) }

    /**
     * With defaults, a plain call is a FIRST request with no extra fields and no loading
     * indicator.
     */
    fun request(id: Int, map: Map<String, String>? = null, method: ListMethod = ListMethod.FIRST, showLoading: Boolean = false) { RequesterDefaults. request(this, id, map, method, showLoading) }

    fun requestWithPhone(id: Int, map: Map<String, String>? = null, method: ListMethod = ListMethod.FIRST, showLoading: Boolean = false, phone: String? = null) { RequesterDefaults. requestWithPhone(this, id, map, method, showLoading, phone) }

    override fun onRequestStart(id: Int, method: ListMethod, showLoading: Boolean, token: String?) { RequesterDefaults.load(this, id, method, showLoading, token) }

    override fun onRequestError(showLoading: Boolean, bean: BaseBean, id: Int, method: ListMethod) { RequesterDefaults.handleBean(this, showLoading, bean, id, method) }

    override fun onRequestFinish(showLoading: Boolean, id: Int, method: ListMethod) { RequesterDefaults.refreshOnSuccess(this, showLoading, id, method) }

    override fun onTokenError(showLoading: Boolean, id: Int) { RequesterDefaults.onTokenError(this, showLoading, id) }

    /**
     * Unlike onTokenError, this passes true as the dialog's second argument.
     */
    override fun onUserStateChanged(showLoading: Boolean, id: Int) { RequesterDefaults.clearToken(this, showLoading, id) }

    object RequesterDefaults {
        fun load(requester: ListRequester, id: Int, method: ListMethod) {
            requester. getHttpDelegate().reportGenericError(id, method, false, requester)
        }
        fun load(requester: ListRequester, id: Int, method: ListMethod, showLoading: Boolean, token: String?) {
            // Both conditions must hold: any method other than FIRST never shows the indicator,
            // even with showLoading true.
            if (showLoading && method == ListMethod.FIRST) {
                requester. showLoading(token)
            }
        }
        fun request(requester: ListRequester, id: Int, map: Map<String, String>?, method: ListMethod, showLoading: Boolean) {
            val phone = UserDelegate. getInstance().phone
            // A null or blank stored phone becomes "1", so the request is still signed rather than
            // dropped.
            requester. requestWithPhone(id, map, method, showLoading, if (phone.isNullOrBlank()) "1" else phone)
        }
        fun requestWithPhone(requester: ListRequester, id: Int, map: Map<String, String>?, method: ListMethod, showLoading: Boolean, phone: String?) {
            // A blank phone argument falls back to the stored phone. If that is null, nothing is
            // sent, and a null from buildParams also drops the request without notice.
            val actualPhone = if (phone.isNullOrBlank()) UserDelegate. getInstance().phone else phone
            actualPhone?.let {
                // The first request reaching here also triggers the lazy creation of the OkHttp
                // and Retrofit clients in ApiClient.
                ApiRequestHelper.buildParams(id, map, it)?.let { params ->
                    requester. getHttpDelegate().sendRequest(
                        ApiClient.instance.apiStores.postIndex(params),
                        id, method, showLoading, callBack = requester)
                }
            }
        }
        fun handleBean(requester: ListRequester, showLoading: Boolean, bean: BaseBean, id: Int, method: ListMethod) {
            // Only logs the bean; showLoading, id and method are not used here.
            requester. getHttpDelegate().logErrorBean(bean)
        }

        fun refreshOnSuccess(requester: ListRequester, showLoading: Boolean, id: Int, method: ListMethod) {
            // Uses the same test as the start path, so with the same arguments the indicator is
            // hidden only when it was shown.
            if (showLoading && method == ListMethod.FIRST) {
                requester. hideLoading()
            }
        }
        fun onTokenError(requester: ListRequester, showLoading: Boolean, id: Int) { TokenErrorDelegate. getInstance().showReloginDialog(requester.getHostActivity()) }

        fun clearToken(requester: ListRequester, showLoading: Boolean, id: Int) { TokenErrorDelegate. getInstance().showReloginDialog(requester.getHostActivity(), true) }

    }
}
