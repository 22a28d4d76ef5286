/*
 * Gives each page instance its own HttpDelegate and cancels that delegate's requests in onDestroy,
 * after super runs. requestWithMap only reorders its arguments into the ListRequester request
 * call.
 */
package com.talvaro.boss8quan.same.view.activity.base

import com.ky.tool.mylibrary.constant.ListMethod
import com.talvaro.boss8quan.same.delegate.HttpDelegate
import com.talvaro.boss8quan.same.http.ListRequester

abstract class HttpActivity : BaseActivity(), ListRequester {

    private val httpDelegate = HttpDelegate()

    override fun getHttpDelegate(): HttpDelegate = httpDelegate

    override fun onDestroy() {
        super.onDestroy()
        getHttpDelegate().cancelRequests()
    }

    protected fun requestWithMap(
        mapData: Map<String, String>,
        requestCode: Int,
        method: ListMethod,
        isShow: Boolean
    ) {
        request(requestCode, mapData, method, isShow)
    }
}
