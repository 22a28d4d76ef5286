/*
 * Runs the subclass's lazyLoad at most once per instance, and only after the view exists and the
 * user-visible hint is true. Both onViewCreated and setUserVisibleHint try the load, and isLoaded
 * blocks any repeat.
 */
package com.talvaro.boss8quan.same.view.fragment.base

import android.os.Bundle
import android.view.View

abstract class LazyFragment : BaseFragment() {

    private var isViewCreated: Boolean = false
    private var isLoaded: Boolean = false

    protected open fun lazyLoad() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        lazyLoadIfNeeded()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoadIfNeeded()
        } else {
            // Once the fragment is hidden, a later visible hint cannot load anything until
            // onViewCreated runs again.
            isViewCreated = false
        }
    }

    /**
     * 调用用户的业务方法进行懒加载
     */
    private fun lazyLoadIfNeeded() {
        if (isViewCreated && userVisibleHint && !isLoaded) {
            isLoaded = true
            lazyLoad()
        }
    }
}
