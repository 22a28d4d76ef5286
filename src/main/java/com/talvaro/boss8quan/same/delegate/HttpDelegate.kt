/*
 * Runs network requests built as RxJava observables and turns their outcome into calls on a
 * ListResultCallback. sendRequest checks connectivity first. It then subscribes the observable on
 * the io scheduler, parses the response body into a BaseBean there, and delivers it on the main
 * thread to RequestSubscriber. RequestSubscriber routes the result by the bean's codes or, on
 * failure, by exception type. Every subscription goes into one shared CompositeSubscription, so
 * cancelRequests can drop all pending requests at once. The report methods give each failure path
 * the same order: onRequestError, then onRequestFinish.
 */
package com.talvaro.boss8quan.same.delegate

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.ky.tool.mylibrary.MyApp
import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.NetworkUtils
import com.talvaro.boss8quan.same.AppContext
import com.talvaro.boss8quan.same.R
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.http.ApiRequestHelper
import com.talvaro.boss8quan.same.http.ListResultCallback
import com.talvaro.boss8quan.same.util.ToastUtil
import okhttp3.ResponseBody
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 请求代理类
 */
class HttpDelegate {
    /**
     * Reads the whole body as a string and hands it to ApiRequestHelper.parseResponse; it runs
     * inside map, before observeOn, so the read happens on the io thread.
     */
    private val parser: Func1<ResponseBody, BaseBean> by lazy {
        Func1<ResponseBody, BaseBean> { ApiRequestHelper.parseResponse(it.string()) }
    }
    /**
     * The getter creates the composite on first read, so the ?. calls below never find it null.
     */
    private var subscriptions: CompositeSubscription? = null
        get() {
            if (field == null) {
                field = CompositeSubscription()
            }
            return field
        }

    fun cancelRequests() {
        // clear unsubscribes and removes every held request but keeps the composite open, so later
        // sendRequest calls can still add to it.
        if (subscriptions?.hasSubscriptions() == true) {
            subscriptions?.clear()
        }
    }
    //データを取得できなかった場合のもの
    fun reportGenericError(code: Int, method: ListMethod, showLoading: Boolean, callBack: ListResultCallback) {
        reportErrorMessage(code, method, showLoading, callBack, R.string.generic_error)
    }

    fun reportErrorMessage(code: Int, method: ListMethod, showLoading: Boolean, callBack: ListResultCallback,
                           messageRes: Int) {
        // Error beans built here carry res 200 and the text of messageRes; onRequestFinish follows
        // so that listeners ending a loading state also see the end of the request on this path.
        val bean = BaseBean(200, AppContext.instance.getString(messageRes))
        callBack.onRequestError(showLoading, bean, code, method)
        callBack.onRequestFinish(showLoading, code, method)
    }

    fun reportErrorWithCode(code: Int, method: ListMethod, showLoading: Boolean,
                            callBack: ListResultCallback, messageRes: Int, errCode: Int) {
        // Same as reportErrorMessage, but the caller picks the res code, which
        // RequestSubscriber.onError uses to tell failure kinds apart.
        val bean = BaseBean(errCode, AppContext.instance.getString(messageRes))
        callBack.onRequestError(showLoading, bean, code, method)
        callBack.onRequestFinish(showLoading, code, method)
    }

    fun logErrorBean(errorBean: BaseBean?) {
        errorBean?.let {
            // Shows a toast of the form res:msg, so res 3 and msg x give 3:x; a null bean or a
            // blank msg shows nothing.
            if (!it.msg.isNullOrBlank()) {
                ToastUtil.showMessage(it.res.toString() + ":" + it.msg)
            }
        }
    }
    //リクエストサーバーに返すデータのカプセル化
    fun sendRequest(observable: Observable<ResponseBody>, code: Int, method: ListMethod = ListMethod.FIRST, showLoading: Boolean = false,
                    message: String? = null, errorMode: Int = 0, callBack: ListResultCallback?) {
        val context = MyApp.instance
        // When offline the request is never subscribed, so onRequestStart does not fire; only the
        // network error callbacks run.
        if (!NetworkUtils.isNetworkConnected(context)) {
            // With no callback, the offline case returns without any notice.
            callBack?.let {
                reportErrorMessage(code, method, showLoading, it, R.string.network_error_msg)
            }
            return
        }
        // doOnSubscribe sits after subscribeOn, so onRequestStart runs on the calling thread when
        // subscription begins, before the io work; map then parses on io, and observeOn moves the
        // subscriber's callbacks to the main thread.
        subscriptions?.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(CallbackAction(code, method, showLoading, message, callBack))
                .map(parser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestSubscriber(code, method, showLoading, callBack, errorMode)))
    }

    private class CallbackAction(private val code: Int, private val method: ListMethod,
                                 private val showLoading: Boolean,
                                 private val message: String?, private val callBack: ListResultCallback?) : Action0 {

        override fun call() {
            callBack?.onRequestStart(code, method, showLoading, message)
        }
    }

    /**
     * Declared inner so that onError can call the outer reportErrorWithCode.
     */
    private inner class RequestSubscriber(
            private val code: Int, private val method: ListMethod, private val showLoading: Boolean,
            private val callBack: ListResultCallback?, private val errorMode: Int) : Subscriber<BaseBean>() {

        /**
         * Rx ends a stream with either onCompleted or onError, never both, so onRequestFinish
         * fires once per request: here on the success paths, or through reportErrorWithCode on
         * failure.
         */
        override fun onCompleted() {
            callBack?.onRequestFinish(showLoading, code, method)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            Log.e("onError", e.message)
            callBack?.let {
                // Connection failures map to res 200, JSON parse failures from the parser map to
                // 202, and anything else maps to 800; the bean then goes to onRequestError.
                if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                    reportErrorWithCode(code, method, showLoading, it, R.string.encode_error_msg, 200)
                } else if (e is MalformedJsonException || e is JsonSyntaxException) {
                    reportErrorWithCode(code, method, showLoading, it, R.string.data_error, 202)
                } else {
                    reportErrorWithCode(code, method, showLoading, it, R.string.generic_error, 800)
                }
            }
        }

        /**
         * A null bean reaches no callback; onCompleted still fires onRequestFinish afterwards.
         */
        override fun onNext(bean: BaseBean?) {
            callBack?.let { ksc ->
                bean?.let { bean ->
                    val resCode = bean.res
                    // Codes 100 and 101 are checked against res before errorMode applies, so they
                    // take effect in either mode, and neither reaches onRequestSuccess or
                    // onRequestError.
                    if (resCode == 100) {
                        ksc.onTokenError(showLoading, code)
                    } else if (resCode == 101) {
                        ksc.onUserStateChanged(showLoading, code)
                    } else {
                        // errorMode 0 judges by res, otherwise by err
                        val resultCode = if (errorMode == 0) bean.res else bean.err
                        // With errorMode 1, a bean with res 5 and err 0 counts as success; with
                        // errorMode 0, the same bean goes to onRequestError.
                        if (resultCode == 0) {
                            Log.d("CODE_SUCCESS", "reqCode:$code bean:${bean.data}")
                            bean.let ({ ksc.onRequestSuccess(it, code, method) })
                        } else {
                            Log.d("CODE_ERROR", "reqCode:$code reqRES:$resultCode bean:${bean.data}")
                            ksc.onRequestError(showLoading, bean, code, method)
                        }
                    }
                }
            }
        }
    }
}
