/*
 * Gives fragments a base that inflates their layout once, binds views with ButterKnife and runs
 * the subclass hooks in a fixed order. On view creation it binds first, then calls initArgs,
 * initView, initListener and loadData, so every hook sees bound views. The root view stays cached
 * after onDestroyView releases the binding. A progress dialog helper is stored for DelegateHolder
 * callers, and small helpers start activities or pad the title bar below the status bar.
 */
package com.talvaro.boss8quan.same.view.fragment.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ky.tool.mylibrary.tool.IntentHelper
import com.ky.tool.mylibrary.tool.StatusBarHelper
import com.talvaro.boss8quan.same.delegate.ProgressDialogHelper
import com.talvaro.boss8quan.same.host.DelegateHolder
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct

abstract class BaseFragment : Fragment(), DelegateHolder {

    private var rootView: View? = null
    private var unbinder: Unbinder? = null
    private var delegate: ProgressDialogHelper? = null

    protected abstract fun getLayoutId(): Int

    /**
     * Fails with a cast exception when the fragment is detached or its host is not a BaseKTAct.
     */
    override val baseActivity: BaseKTAct
        get() = activity as BaseKTAct

    override fun getProgressDelegate(): ProgressDialogHelper? {
        return delegate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view that is recreated after onDestroyView reuses the same cached instance.
        // attachToRoot is false, so the container adds the view itself.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    open protected fun initArgs() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView(view)
        initListener()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the bindings are released here; rootView is kept for the next onCreateView.
        if (unbinder != null)
            unbinder!!.unbind()
    }

    protected open fun initView(view: View) {}

    /***
     * 初始化Click事件
     */
    protected open fun initListener() {}

    /***
     * 数据加载动作
     */
    open protected fun loadData() {}

    fun openActivity(cls: Class<*>) {
        val intent = IntentHelper.createSingleTopIntent(cls)
        startActivity(intent)
    }

    /***
     * 设置 delegate
     */
    override fun setProgressDelegate(progressDialogHelper: ProgressDialogHelper?) {
        delegate = progressDialogHelper
    }

    protected fun applyTitleBar(activity: Activity, titleGroup: View) {
        StatusBarHelper.setTitleBar(activity, titleGroup)
    }

    fun startIntentSafely(intent: Intent?) {
        if (intent != null) {
            startActivity(intent)
        }
    }

    protected fun setTitleBarPadding(activity: Activity, titleGroup: View){
        titleGroup.setPadding(0, StatusBarHelper.getStatusBarHeight(activity), 0, 0)
        StatusBarHelper.setStatusBarTransparent(activity)
    }
}
