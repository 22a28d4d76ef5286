/*
 * Provides a base activity that fixes a startup order in onCreate: portrait lock, layout
 * inflation, intent hand-off, toolbar setup, swipe-back setup, then the subclass hooks initView,
 * initData and initListener. Back presses go through handleBackPressed, which either slides the
 * page away with the swipe-back layout or closes it, depending on the gesture flag. The toolbar
 * found at creation is shared by the style helpers and the title setters, which do nothing when
 * the layout has no toolbar. A lazily made subscription holder is released in onDestroy, and a
 * resume flag and analytics calls track visibility.
 */
package com.talvaro.boss8quan.same.view.activity.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.ky.tool.mylibrary.tool.ActivityTool
import com.ky.tool.mylibrary.tool.StatusBarHelper
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.common.AnalyticsTool
import com.talvaro.boss8quan.same.bean.AuthBean
import com.talvaro.boss8quan.same.bean.ReceiverBean
import com.talvaro.boss8quan.same.bean.ReceiverMessageBean
import com.talvaro.boss8quan.same.bean.ReceiverRestartBean
import com.talvaro.boss8quan.same.delegate.ProgressDialogHelper
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder
import com.talvaro.boss8quan.same.host.DelegateHolder
import com.talvaro.boss8quan.same.util.PushManager
import com.talvaro.boss8quan.same.util.ViewUtil
import me.imid.swipebacklayout.lib.app.SwipeBackActivity
import me.imid.swipebacklayout.lib.Utils

abstract class BaseKTAct : SwipeBackActivity(), DelegateHolder {

    private var delegate: ProgressDialogHelper? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    /**
     * Created only on the first read of dialogDelegate, so it stays null, and onDestroy skips it,
     * if a page never uses it.
     */
    private var subscriptionHolder: RxSubscriptionHolder? = null
    private var resumed = false
    /**
     * Read by handleBackPressed on each back press, but initSwipeBack reads it only once, during
     * onCreate.
     */
    private var gestureEnabled = true

    protected abstract fun getLayoutId(): Int

    /**
     * Falls back to the class's simple name when the title view is missing or its text is empty or
     * blank; for example, a title of "  " yields the class name.
     */
    open fun getTitleText(): String {
            val text = titleView?.text?.toString()
            return if (text.isNullOrBlank()) javaClass.simpleName else text
        }

    protected val dialogDelegate: RxSubscriptionHolder
        get() {
            val holder = subscriptionHolder
            return holder ?: RxSubscriptionHolder().also { subscriptionHolder = it }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortrait()
        setContentView(getLayoutId())
        // Runs before initToolbar and initView so subclasses can read extras, and can call
        // setGestureEnabled in time for initSwipeBack.
        intent?.let { onIntentReceived(it) }
        initToolbar()
        initSwipeBack()
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptionHolder?.unsubscribeAll()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        AnalyticsTool.onPagePause(this)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        AnalyticsTool.onPageResume(this)
    }

    /**
     * Does not call super, so every back press goes through handleBackPressed.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    protected open fun onIntentReceived(it: Intent) {
        // 子类复写以接收 Intent
    }

    protected open fun initSwipeBack() {
        // The gesture setting is applied here only. Later calls to enableGesture change just the
        // flag that handleBackPressed reads, not the layout's gesture.
        swipeBackLayout.setEnableGesture(isGestureEnabled())
    }

    protected abstract fun initView()

    open fun initData() {
        // default no-op
    }

    protected open fun initListener() {
        // default no-op
    }

    protected open fun handleBackPressed() {
        if (isGestureEnabled()) {
            // Making the window translucent lets the activity below show while the swipe-back
            // layout scrolls this one off and finishes it.
            Utils.convertActivityToTranslucent(this)
            swipeBackLayout.scrollToFinishActivity()
        } else {
            ActivityTool.closeActivity(this)
        }
    }

    protected open fun isGestureEnabled(): Boolean {
        return gestureEnabled
    }

    protected open fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }

    protected fun isPageResumed(): Boolean = resumed

    private fun initToolbar() {
        val foundToolbar = ViewUtil.findView(this, R.id.module_main_toollbar) as Toolbar?
        toolbar = foundToolbar
        if (foundToolbar != null) {
            // Looked up only when a toolbar exists, so without one titleView stays null and
            // setTitleText does nothing.
            titleView = ViewUtil.findView(this, R.id.module_main_toolbar_custom_title) as TextView?
            setSupportActionBar(foundToolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                // Clears the action bar's own title and subtitle so only the custom title view
                // shows text.
                actionBar.setTitle("")
                actionBar.setSubtitle("")
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            foundToolbar.setNavigationIcon(R.drawable.toolback_trans_drawable)
        }
        setDefaultToolbar()
    }

    protected fun getToolbar(): Toolbar? = toolbar

    protected fun setDefaultToolbar() {
        val current = toolbar
        if (current != null) {
            current.setBackgroundResource(R.drawable.main_title_bg_drawable2)
            StatusBarHelper.setTitleBar(this, current)
        }
    }

    protected fun setAlternateToolbar() {
        val current = toolbar
        if (current != null) {
            current.setBackgroundResource(R.drawable.main_title_bg_drawable)
            current.setNavigationIcon(R.drawable.toolback_drawable)
            StatusBarHelper.setTitleBar(this, current)
        }
    }

    protected fun setTransparentToolbar() {
        val current = toolbar
        if (current != null) {
            current.setBackgroundColor(Color.TRANSPARENT)
            current.setNavigationIcon(R.drawable.toolback_drawable)
            StatusBarHelper.setTitleBar(this, current)
        }
    }

    protected fun applyTitlePadding(titleGroup: View) {
        titleGroup.setPadding(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)
        StatusBarHelper.setStatusBarTransparent(this)
    }

    private fun fitContentToWindow() {
        // Takes the first child of the content frame, which is the layout set in onCreate; it is
        // null when there is none.
        val contentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        if (contentView != null) {
            contentView.fitsSystemWindows = true
            toolbar?.setPadding(0, 0, 0, 0)
        }
    }

    protected open fun lockPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setProgressDelegate(delegate: ProgressDialogHelper?) {
        this.delegate = delegate
    }

    override fun getProgressDelegate(): ProgressDialogHelper? = delegate

    protected fun onFlagChanged(flag: Boolean) {
    }

    protected fun setTitleText(text: String?) {
        val currentTitle = titleView
        // Blank or null text is ignored, so the previous title stays.
        if (currentTitle != null && !text.isNullOrBlank()) {
            currentTitle.text = text
        }
    }

    protected fun setTitleRes(@StringRes titleRes: Int) {
        setTitleText(getString(titleRes))
    }

    protected fun setImmersiveMode() {
        // Guarded at API 23 because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from that level;
        // below it nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fitContentToWindow()
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun startIntentSafely(intent: Intent?) {
        if (intent != null) {
            startActivity(intent)
        }
    }

    fun handleReceiverMessage(bean: ReceiverBean) {
        val pushManager = PushManager.getInstance()
        // Codes in the first branch and unknown codes do nothing. "210", "211" and "112" cast msg
        // to the matching bean, so msg must be of that type or the cast throws.
        when (bean.msg_type) {
            "200", "201", "202", "203", "204", "205", "206", "207", "208", "209", "212", "213", "214", "215", "216", "217" -> Unit
            "210" -> pushManager.showMessageDialog(bean.msg as ReceiverMessageBean)
            "211" -> pushManager.showRestartDialog(bean.msg as ReceiverRestartBean)
            "112" -> pushManager.showAuthDialog(bean.msg as AuthBean)
            else -> return
        }
    }

    override fun getHostActivity(): BaseKTAct = this

    fun getActivity(): BaseKTAct = this

    override fun getHost(): Any? = this

    fun enableGesture(enabled: Boolean) {
        setGestureEnabled(enabled)
    }

    override fun interceptBackPress(): Boolean {
        handleBackPressed()
        // Returns true to mark the back press as handled after routing it through
        // handleBackPressed.
        return true
    }
}
