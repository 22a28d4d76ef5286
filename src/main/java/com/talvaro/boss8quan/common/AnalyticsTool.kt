/*
 * Wraps Umeng analytics. initUmeng grants the policy and starts the SDK. The pause and resume
 * hooks report a page named by the activity's title text together with the activity session.
 * Custom events are sent with the application context, so no activity is needed.
 */
package com.talvaro.boss8quan.common

import android.content.Context
import com.ky.tool.mylibrary.MyApp
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.talvaro.boss8quan.same.constants.Constants
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct

object AnalyticsTool {

    /**
     * 友盟相关
     */
    fun initUmeng(context: Context) {
        // 带上用户协议隐私请求
        UMConfigure.submitPolicyGrantResult(context, true)
        // 设备类型为手机，无推送密钥
        UMConfigure.init(context, 1, null)
        // Umeng catches uncaught exceptions only when Constants.ISDEBUG is false.
        MobclickAgent.setCatchUncaughtExceptions(!Constants.ISDEBUG)
    }



    /**
     * Both page hooks name the page with getTitleText(), so start and end match only if the title
     * is unchanged between resume and pause.
     */
    fun onPagePause(act: BaseKTAct) {

        MobclickAgent.onPageEnd(act.getTitleText())
        MobclickAgent.onPause(act)
    }

    fun onPageResume(act: BaseKTAct) {

        MobclickAgent.onPageStart(act.getTitleText())
        MobclickAgent.onResume(act)
    }

    fun trackEvent(eventId: String) {

        MobclickAgent.onEvent(MyApp.getAppContext(), eventId)
    }

}
