/*
 * Gives lazily loaded fragments one HttpDelegate for list requests and calls its cancelRequests
 * each time the view is destroyed.
 */
package com.talvaro.boss8quan.same.view.fragment.base

import com.talvaro.boss8quan.same.delegate.HttpDelegate
import com.talvaro.boss8quan.same.http.ListRequester

abstract class HttpFragment : LazyFragment(), ListRequester {

    /**
     * HttpDlegate
     */
    private val delegate = HttpDelegate()

    override fun getHttpDelegate() = delegate

    override fun onDestroyView() {
        super.onDestroyView()
        getHttpDelegate().cancelRequests()
    }
}
