/*
 * Shows the splash screen, which waits for privacy consent and an optional splash image before
 * moving on. The screen-size extras from createIntent set the bottom area's height in initView. If
 * consent was stored, initView calls initPush and either loads the saved image with a three-second
 * timer or moves on at once. Otherwise onWindowFocusChanged builds the privacy popup, and agreeing
 * starts the timer or moves on. Every exit calls startFrom, which picks the main, login or guide
 * screen, and then handleBackPressed.
 */
package com.talvaro.boss8quan.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ky.tool.mylibrary.tool.IntentHelper
import com.ky.tool.mylibrary.tool.StatusBarHelper
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.common.DensityUtil
import com.talvaro.boss8quan.same.AppContext
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.util.CommonUtils
import com.talvaro.boss8quan.same.util.GlideUtil
import com.talvaro.boss8quan.same.util.SpUtil
import com.talvaro.boss8quan.same.view.activity.GuideActivity
import com.talvaro.boss8quan.same.view.activity.LoginActivity
import com.talvaro.boss8quan.same.view.activity.MainActivity
import com.talvaro.boss8quan.same.view.activity.WebActivity
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct
import com.talvaro.boss8quan.same.widget.PrivacyPolicyPopup

class GuideWelcomeActivity : BaseKTAct() {
    private var welcomeDialog: PrivacyPolicyPopup? = null
    /**
     * This holds the "secret_pop" preference. While it is false, onWindowFocusChanged builds the
     * privacy popup.
     */
    private var secretPopShown = false
    private var canGoBack: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private var screenWidth = 0f
    private var screenHeight = 0f
    private var screenImageUrl = ""
    /**
     * computeImageHeight multiplies screenWidth by this value for wide or unknown screens.
     */
    private var ratio = 0.2777778f
    private val imageView: ImageView get() = findViewById(R.id.imageView)
    private val flag_bottom: View get() = findViewById(R.id.flag_bottom)
    private val activity_welcome: View get() = findViewById(R.id.activity_welcome)

    companion object IntentFactory {
        // Returns null when either size is 0, so a call through startIntentSafely starts nothing.
        // Otherwise the two sizes and the given bundle are packed as extras.
        fun createIntent(width:Float,height:Float, bundle: Bundle?): Intent? {
            if (width == 0f || height == 0f)return null
            return IntentHelper.createSingleTopIntent(GuideWelcomeActivity::class.java)
                .apply {
                    putExtra("width",width)
                    putExtra("height",height)
                    putExtra("EXTRA_BUNDLE", bundle)}
        }
    }

    private fun computeImageHeight(): Int {
        // Example: 1080x2400 gives 0.45, which is 160dp. 1080x2160 gives 0.5, which is 140dp.
        // 1200x1920 gives 0.625, which uses CENTER_CROP and 1200 times ratio, about 333.33,
        // truncated to 333. If either size is 0 the result is screenWidth times ratio.
        val h = (if (screenWidth != 0f && screenHeight != 0f) {
            imageView.scaleType = ImageView.ScaleType.FIT_START
            val ratio_now = screenWidth / screenHeight
            when {
                ratio_now < 0.47368422f -> //1080/2280
                    DensityUtil.dp(160f)
                ratio_now < 0.5625f -> //1080/1920
                    DensityUtil.dp(140f)
                else -> {
                    if (ratio_now != 0.5f) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    screenWidth * ratio
                }
            }
        } else {
            screenWidth * ratio
        })
        return h.toInt()
    }

    private fun startSplashTimer() {
        // Only onFinish acts, three seconds after start; the one-second ticks are ignored.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() { 
                startFrom()
                handleBackPressed()
            }
        }.start()
    }

    /**
     * canGoBack starts false and changes only through this setter; isGestureEnabled returns it.
     */
    override fun setGestureEnabled(enabled: Boolean) {
        canGoBack = enabled
    }

    // computeImageHeight reads these sizes. They are 0 when the extras are absent.
    override fun onIntentReceived(intent: Intent) {
        super.onIntentReceived(intent)
        screenWidth = intent.getFloatExtra("width", 0f)
        screenHeight = intent.getFloatExtra("height", 0f)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun getTitleText(): String {
        return "闪屏页"
    }

    override fun initView() {
        StatusBarHelper.setFullScreen(this)
        StatusBarHelper.setStatusBarTransparent(this)
        (flag_bottom.layoutParams).apply {
            // Assigning layoutParams back makes the view apply the new height.
            height = computeImageHeight()
            flag_bottom.layoutParams = this
        }
        //是否弹出隐私协议弹窗
        screenImageUrl = SpUtil.getString("screen")
        secretPopShown = SpUtil.getBoolean("secret_pop")
        if (secretPopShown) {
            // In this class, push setup runs only here, when consent was already stored; the
            // popup's agree path does not call initPush.
            AppContext.getInstance().initPush()
            //有闪屏图片
            if (!TextUtils.isEmpty(screenImageUrl)) {
                GlideUtil.loadImageSizedUrl(baseActivity,screenImageUrl, R.drawable.logo,imageView)
                startSplashTimer()
            } else {
                startFrom()
                handleBackPressed()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        activity_welcome.setOnClickListener {
            // Cancelling first stops the timer's onFinish from calling startFrom a second time.
            countDownTimer?.cancel()
            startFrom()
            val screenClickUrl = SpUtil.getString("screen_click_url")
            if (!TextUtils.isEmpty(screenClickUrl)) {
                startIntentSafely(WebActivity.IntentFactory.newWebIntent(screenClickUrl,""))
            }
            handleBackPressed()
        }
    }

    override fun isGestureEnabled(): Boolean {
        return canGoBack
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Focus can be gained many times. The null check builds the popup at most once per
            // instance, and only when consent was not stored.
            if (!secretPopShown && welcomeDialog == null) {
                welcomeDialog = PrivacyPolicyPopup(baseActivity, activity_welcome)
                // With a splash image, the image loads behind the popup and agreeing starts the
                // three-second timer. Without one, agreeing moves on at once.
                if (!TextUtils.isEmpty(screenImageUrl)) {
                    GlideUtil.loadImageSizedUrl(baseActivity,screenImageUrl, R.drawable.logo,imageView)
                    welcomeDialog?.setOnAgreeListener(object : PrivacyPolicyPopup.OnAgreeListener {
                        override fun onAgree() {
                            startSplashTimer()
                        }
                    })
                } else {
                    welcomeDialog?.setOnAgreeListener(object : PrivacyPolicyPopup.OnAgreeListener {
                        override fun onAgree() {
                            startFrom()
                            handleBackPressed()
                        }
                    })
                }
            }
        }
        super.onWindowFocusChanged(hasFocus)
    }

    private fun startFrom() {
        // A non-blank phone and token open MainActivity with the forwarded bundle and skip the
        // version check.
        if (!UserDelegate.getInstance().phone.isNullOrBlank() && !UserDelegate.getInstance().token.isNullOrBlank()) {
            startIntentSafely(
                Intent(baseActivity, MainActivity::class.java)
                    .putExtra("EXTRA_BUNDLE", intent.getBundleExtra("EXTRA_BUNDLE"))
            )
            return
        }
        // Login opens only when "first" is set and the stored versionCode equals the installed
        // one. Otherwise the installed code is saved and the guide opens; for example, stored 5
        // against installed 6 opens the guide and stores 6.
        val se = SpUtil.getInt("versionCode")
        val de = CommonUtils.getVersionCode(baseActivity)
        val cls =
            if (SpUtil.getBoolean("first") && de == se) {
                LoginActivity::class.java
            } else {
                SpUtil.putInt("versionCode", de)
                GuideActivity::class.java
            }
        startIntentSafely(IntentHelper.createSingleTopIntent(cls))
    }

    override fun onDestroy() {
        // Cancels a pending timer so its onFinish cannot start another screen after destruction.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
