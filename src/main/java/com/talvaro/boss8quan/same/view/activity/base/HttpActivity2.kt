/*
 * Uses the same per-instance HttpDelegate and cancel-on-destroy as HttpActivity, but is built on
 * BaseKTAct and has no map-request helper.
 */
package com.talvaro.boss8quan.same.view.activity.base

import com.talvaro.boss8quan.same.delegate.HttpDelegate
import com.talvaro.boss8quan.same.http.ListRequester

abstract class HttpActivity2 : BaseKTAct(), ListRequester {

    private val httpDelegate = HttpDelegate()

    override fun getHttpDelegate(): HttpDelegate = httpDelegate

    override fun onDestroy() {
        super.onDestroy()
        getHttpDelegate().cancelRequests()
    }
}
