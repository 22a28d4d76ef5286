package com.talvaro.boss8quan.same.host

import com.talvaro.boss8quan.same.delegate.ProgressDialogHelper
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct

/**
 * A screen (activity or fragment) that holds the loading dialog of its requests.
 * An activity gives getHostActivity(), a fragment gives baseActivity: each default reads the other.
 */
interface DelegateHolder {
    fun getProgressDelegate(): ProgressDialogHelper?

    fun setProgressDelegate(delegate: ProgressDialogHelper?)

    fun getHostActivity(): BaseKTAct = baseActivity

    val baseActivity: BaseKTAct
        get() = getHostActivity()

    /** The context the screen lives in: an activity itself, a fragment's host. */
    fun getHost(): Any?

    fun interceptBackPress(): Boolean = false

    /** Shows the loading dialog, with this label. */
    fun showLoading(label: String?) {
        val delegate = getProgressDelegate() ?: ProgressDialogHelper(getHostActivity()).also { setProgressDelegate(it) }
        delegate.show(label)
    }

    /** Hides the loading dialog. */
    fun hideLoading() {
        getProgressDelegate()?.hide()
    }
}
