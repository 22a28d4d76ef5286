package com.talvaro.boss8quan.same.view.activity

import android.content.Intent
import android.widget.TextView
import com.ky.tool.mylibrary.constant.ListMethod
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.delegate.UpdateDelegate
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.rxjava.CodeDataPair
import com.talvaro.boss8quan.same.util.CommonUtils
import com.talvaro.boss8quan.same.util.PermissionCallbackStub
import com.talvaro.boss8quan.same.util.PermissionHelper
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity
import com.talvaro.boss8quan.same.widget.SeekBarDialog
import rx.functions.Action1
import java.util.Calendar

class AboutActivity : HttpActivity(), PermissionHelper.PermissionCallback {
    /**
     * One instance serves clicks, request results, permission callbacks and activity results, so
     * every step of an update check goes through the same delegate.
     */
    private val updater = UpdateDelegate()

    /**
     * Created on the first progress event and reused after that, so later events update the same
     * dialog rather than stacking new ones.
     */
    var progressDialog: SeekBarDialog? = null

    @JvmField
    var mVersion: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When request code 11 returns, the update check runs again from the start, whatever the
        // result code.
        if (requestCode == 11) {
            updater.checkUpdate(this)
        }
    }

    override fun initListener() {
        super.initListener()

        findViewById<TextView>(R.id.tv_protection).setOnClickListener {
            val url = "http://api.service.example/user/guide/index"
            startIntentSafely(WebActivity.newWebIntent(url, ""))
        }

        findViewById<TextView>(R.id.tv_destroy).setOnClickListener {
            // The token is read each time this item is clicked, so the page gets the value current
            // at that moment.
            val url = "https://api.service.example/user/logoff/index?token=${UserDelegate.instance.token}"
            startIntentSafely(WebActivity.newWebIntent(url, ""))
        }

        findViewById<TextView>(R.id.tv_check_update).setOnClickListener {
            updater.checkUpdate(this)
        }

        findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
            val url = "http://api.service.example/index/user/userServicesAgree"
            startIntentSafely(WebActivity.newWebIntent(url, ""))
        }

        findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            val url = "http://api.service.example/index/user/privacyPolicy"
            startIntentSafely(WebActivity.newWebIntent(url, ""))
        }

        findViewById<TextView>(R.id.tv_protocol_ad).setOnClickListener {
            val url = "http://api.service.example/page/user_push_ad.html"
            startIntentSafely(WebActivity.newWebIntent(url, ""))
        }

        // Download progress events: show and update the progress dialog
        this.dialogDelegate.subscribe(Action1<CodeDataPair> {
            // Events with any other code, or arriving while the page is not resumed, are ignored,
            // so no dialog is shown over a paused screen.
            if (it.code == 107 && isPageResumed()) {
                updater.dismissDialog()

                // The payload must be an Int; any other type makes this cast throw
                // ClassCastException.
                val showProgress = it.data as Int

                if (progressDialog == null) {
                    progressDialog = SeekBarDialog(getActivity())
                }
                progressDialog!!.setProgress(showProgress)

                if (!progressDialog!!.isShowing) {
                    progressDialog!!.show()
                }

                // A value of 40 updates and shows the dialog. A value of 100 sets full progress
                // and then dismisses it, and the instance is kept for the next download.
                if (showProgress == 100) {
                    progressDialog!!.dismiss()
                }
            }
        })
    }

    override fun onRequestSuccess(bean: BaseBean, requestCode: Int, method: ListMethod) {
        // Request codes other than 76 and 54 are ignored here.
        when (requestCode) {
            76 -> {
                updater.handleUpdateResponse(bean, this)
            }

            54 -> {
                updater.checkVersion(bean, this, this)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        if (requestCode == 11) {
            updater.startDownloadService(this@AboutActivity)
        }
    }

    /**
     * For request code 11, missing permissions lead to the same download start as granted ones.
     */
    override fun onPermissionsMissing(requestCode: Int, perms: MutableList<String>?, otherPerms: MutableList<String>?) {
        if (requestCode == 11) {
            updater.startDownloadService(this@AboutActivity)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>?, otherPerms: MutableList<String>?) {
        PermissionCallbackStub.noOp(this, requestCode, perms, otherPerms)
    }

    override fun initView() {
        setTitleRes(R.string.menu_about)

        val version = findViewById<TextView>(R.id.about_version)
        val versionStr = resources.getString(R.string.about_version)
        // The version name from CommonUtils fills the about_version format string.
        version.text = String.format(versionStr, CommonUtils.getVersionName(this))

        val calendar = Calendar.getInstance()
        val tv = findViewById<TextView>(R.id.tv_update_app)
        // The end year is the current calendar year, read once when the view is built.
        tv.text = "@2008-${calendar.get(Calendar.YEAR)}company.example"
    }

    override fun onDestroy() {
        // The dialog is closed before super.onDestroy so that its window does not outlive the
        // activity.
        if (progressDialog?.isShowing == true) {
            progressDialog!!.dismiss()
        }
        super.onDestroy()
    }


}
