/*
 * Handles a lost login session for the whole app through one lazily created instance.
 * showReloginDialog clears the stored phone and token, stops push through logout, and shows a
 * modal dialog. The dialog's button resets the session and opens LoginActivity. The canShowDialog
 * flag blocks further dialogs from the moment one is shown until its button is pressed.
 */
package com.talvaro.boss8quan.same.delegate

import android.content.DialogInterface
import com.ky.tool.mylibrary.MyApp
import com.ky.tool.mylibrary.tool.DialogHelper
import com.ky.tool.mylibrary.tool.IntentHelper
import com.talvaro.boss8quan.same.AppContext
import com.talvaro.boss8quan.same.util.PushManager
import com.talvaro.boss8quan.same.view.activity.LoginActivity
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct

class TokenErrorDelegate private constructor() {
    private var canShowDialog: Boolean = true

    companion object {
        private val instanceHolder: TokenErrorDelegate by lazy { TokenErrorDelegate() }
        val instance: TokenErrorDelegate
            /**
             * The JvmName keeps this getter from clashing on the JVM with the getInstance function
             * below.
             */
            @JvmName("instanceValue") get() = instanceHolder

        @JvmStatic
        fun getInstance(): TokenErrorDelegate = instance
    }

    fun logout() {
        // Setting these to null goes through UserDelegate's FieldDelegate, which removes the
        // stored keys as well.
        UserDelegate.instance.phone = null
        UserDelegate.instance.token = null
        PushManager.cancelNotification(MyApp.instance)
        PushManager.getInstance().unbindAccount()
    }

    fun showReloginDialog(act: BaseKTAct, update: Boolean = false) {
        if (canShowDialog) {
            val phone = UserDelegate.instance.phone
            // Checked before logout, which nulls phone, so a later call finds an empty phone and
            // shows nothing, even after canShowDialog is back to true, until a new login stores a
            // phone.
            if (!phone.isNullOrEmpty()) {
                canShowDialog = false
                logout()// 退出登录
                // The dialog cannot be cancelled, so its button is the one place that sets
                // canShowDialog back to true.
                DialogHelper.showMessageDialog(act,
                        if (update) "用户状态已变更，请重新登录！" else "检测到您的账号已在其他设备登录，请重新登录！",
                        DialogInterface.OnClickListener { _, _ ->
                            val appCon = AppContext.instance
                            appCon.resetSession()
                            //切换为登陆界面;设置当跳转到登陆界面后获取显示对话框权限
                            act.startIntentSafely(IntentHelper.createSingleTopIntent(LoginActivity::class.java))
                            canShowDialog = true
                        }).setCancelable(false)
            }
        }
    }
}
