/*
 * Shows a one-second welcome screen, then opens the splash screen with the measured size of
 * fl_welcome and the forwarded bundle. initView goes full screen, calls onFlagChanged(true) and
 * starts the timer, and onDestroy cancels it.
 */
package com.talvaro.boss8quan.ui

import android.os.CountDownTimer
import android.view.View
import com.ky.tool.mylibrary.tool.StatusBarHelper
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct

class WelcomeActivity : BaseKTAct() {
    private var countDownTimer: CountDownTimer? = null
    private var canGoBack: Boolean = false
    private val fl_welcome: View get() = findViewById(R.id.fl_welcome)

    override fun setGestureEnabled(enabled: Boolean) {
        canGoBack = enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome2
    }

    override fun getTitleText(): String {
        return "欢迎页"
    }

    override fun initView() {
        StatusBarHelper.setFullScreen(this)
        StatusBarHelper.setStatusBarTransparent(this)
        onFlagChanged(true)
        startGuideTimer()
    }

    private fun startGuideTimer() {
        // Cancelling any earlier timer means repeated calls leave only one running.
        countDownTimer?.cancel()
        // The sizes are read in onFinish after the delay, not in initView. If either size is 0,
        // createIntent returns null and nothing starts, but handleBackPressed still runs.
        countDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                startIntentSafely(
                    GuideWelcomeActivity.IntentFactory.createIntent(
                        fl_welcome.width.toFloat(),
                        fl_welcome.height.toFloat(),
                        intent.getBundleExtra("EXTRA_BUNDLE")
                    )
                )
                handleBackPressed()
            }
        }.apply { start() }
    }

    override fun isGestureEnabled(): Boolean {
        return canGoBack
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
