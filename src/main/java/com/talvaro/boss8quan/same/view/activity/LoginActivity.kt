/*
 * Runs phone-number and SMS-code login. Every edit to either field and every change of the
 * agreement checkbox re-checks the form, which enables the submit button and switches its
 * backgrounds. A get-code click calls sendCode. A successful request 63 then starts a countdown
 * that locks that button. Submitting sends request 167. Success (167 or 61) stores the token and
 * user type in UserDelegate and binds the push account, and only a successful bind opens
 * MainActivity. At start, request 112 fetches agreement data: on first run it records the
 * agreement version, and later runs show the agreement page in a popup.
 */
package com.talvaro.boss8quan.same.view.activity

import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.push.CommonCallback
import com.google.gson.reflect.TypeToken
import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.IntentHelper
import com.ky.tool.mylibrary.tool.StringTool
import com.ky.tool.mylibrary.tool.getContextColor
import com.ky.tool.mylibrary.tool.textString
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.common.SpanUtils
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.LoginBean
import com.talvaro.boss8quan.same.bean.ProtocolBean
import com.talvaro.boss8quan.same.constants.Constants
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.util.PushManager
import com.talvaro.boss8quan.same.util.SpUtil
import com.talvaro.boss8quan.same.util.ToastUtil
import com.talvaro.boss8quan.same.util.fromJson
import com.talvaro.boss8quan.same.util.sendCode
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity2
import com.talvaro.boss8quan.same.widget.ClearEditTextView
import com.talvaro.boss8quan.same.widget.MessageDialog
import com.talvaro.boss8quan.same.widget.WebPopupDialog

class LoginActivity : HttpActivity2(), View.OnClickListener {

    /**
     * Only afterTextChanged does work, so each completed edit in either input re-runs the form
     * check.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            refreshSubmitButton()
        }
    }

    @JvmField var mPhone: EditText? = null
    @JvmField var mCode: EditText? = null
    @JvmField var mGetCode: TextView? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set once a login request succeeds. onDestroy reads it to decide whether the phone stored in
     * UserDelegate must be cleared.
     */
    private var loggedIn = false

    /**
     * Starts false and is reached only through the gesture-enabled overrides below.
     */
    private var agreementAccepted: Boolean = false

    /**
     * Holds the result of the last form check, so onClick can tell whether submit is allowed
     * without checking the fields again.
     */
    private var submitEnabled = false

    override fun isGestureEnabled(): Boolean = agreementAccepted

    override fun setGestureEnabled(b: Boolean) {
        this.agreementAccepted = b
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_account
    }

    override fun getTitleText(): String {
        return "登录"
    }

    override fun initView() {
        // statusBarColor exists only from API 21, so older releases keep their default colour.
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = getContextColor(R.color.login_status_bar)
        }

        // Called with FIRST, so the last argument to request is true.
        requestProtocol(ListMethod.FIRST)

        val flagTv = findViewById<TextView>(R.id.flag)
        flagTv.text = "勾选表示您已阅读"
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight stops
        // a coloured block from flashing behind a link when it is pressed.
        flagTv.movementMethod = LinkMovementMethod.getInstance()
        flagTv.highlightColor = Color.TRANSPARENT

        // Both linked titles are blue with the underline removed in updateDrawState. A tap opens
        // the page in WebActivity.
        val builderXY = SpanUtils.of("《用户服务协议》").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.blue)).setClickableSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "http://api.service.example/index/user/userServicesAgree"
                startIntentSafely(WebActivity.newWebIntent(url, ""))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }).build()
        flagTv.append(builderXY)

        val builderYS = SpanUtils.of("《隐私权政策》").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.blue)).setClickableSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "http://api.service.example/index/user/privacyPolicy"
                startIntentSafely(WebActivity.newWebIntent(url, ""))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }).build()
        flagTv.append(builderYS)
        // The final text is the prefix, the two linked titles and the suffix, in the order they
        // are appended.
        flagTv.append("，并同意成为掌上8圈用户")
    }

    override fun initListener() {
        super.initListener()

        findViewById<TextView>(R.id.login_get_code).setOnClickListener(this)
        findViewById<TextView>(R.id.login_submit).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_protocol).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)

        findViewById<CheckBox>(R.id.cb_flag).setOnCheckedChangeListener { _, _ ->
            refreshSubmitButton()
        }

        findViewById<TextView>(R.id.flag).setOnClickListener(this)

        findViewById<ClearEditTextView>(R.id.login_phone).addTextChangedListener(inputWatcher)
        findViewById<EditText>(R.id.login_code).addTextChangedListener(inputWatcher)
    }

    private fun getCodeTimer(): CountDownTimer {
        // The timer is built once and cached, so each later call returns and restarts the same
        // instance. It counts down Constants.V_CODE_TIME milliseconds with a tick every 1000 ms.
        val timer = countDownTimer ?: object : CountDownTimer(Constants.V_CODE_TIME.toLong(), 1000) {
            override fun onFinish() {
                // When the countdown ends, the button is enabled again and gets its original label
                // back.
                findViewById<TextView>(R.id.login_get_code).apply {
                    isEnabled = true
                    text = getString(R.string.register_sms)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.login_get_code).apply {
                    isEnabled = false
                    // Integer division drops the fraction, so 42,700 ms remaining shows as 42s.
                    text = "重新获取(${millisUntilFinished / 1000}s)"
                }
            }
        }.also { countDownTimer = it }
        return timer
    }

    private fun isFormValid(): Boolean {

        // The form is valid only if the phone passes isValidPhone, the code is non-blank and at
        // least 4 characters long, and the checkbox is ticked. For example, code "123" fails and
        // "1234" passes when the other two checks hold.
        if (!StringTool.instance.isValidPhone(findViewById<ClearEditTextView>(R.id.login_phone).textString)) return false

        val code = findViewById<EditText>(R.id.login_code)
        val codeValue = code.textString
        if (codeValue.isNullOrBlank() || codeValue.length < 4) return false

        val checkBox = findViewById<CheckBox>(R.id.cb_flag)
        if (!checkBox.isChecked) return false

        return true
    }

    private fun refreshSubmitButton() {
        // The result is cached for onClick and also sets the enabled state, so the button state
        // and the flag match.
        submitEnabled = isFormValid()
        findViewById<TextView>(R.id.login_submit).isEnabled = isFormValid()
        // Each state has its own pair of drawables, one for the button and one for the frame
        // behind it.
        if (submitEnabled) {
            findViewById<TextView>(R.id.login_submit).setBackgroundResource(R.drawable.btn_green_light_one)
            findViewById<FrameLayout>(R.id.fl_btn_bg).setBackgroundResource(R.drawable.light_bg_one)

        } else {
            findViewById<TextView>(R.id.login_submit).setBackgroundResource(R.drawable.btn_green_light_two)
            findViewById<FrameLayout>(R.id.fl_btn_bg).setBackgroundResource(R.drawable.light_bg_two)

        }
    }

    private fun login() {
        val phone = findViewById<ClearEditTextView>(R.id.login_phone).textString
        if (StringTool.instance.isValidPhone(phone)) {
            // The phone is stored before the request is sent. It is cleared again on a 167 or 61
            // error, or in onDestroy if no login ever succeeded.
            UserDelegate.instance.phone = findViewById<ClearEditTextView>(R.id.login_phone).textString

            val msgCode = findViewById<EditText>(R.id.login_code).textString
            // A blank code shows a hint toast and sends nothing.
            if (msgCode.isNullOrBlank()) {
                ToastUtil.showResource(R.string.register_hint)
                return
            }

            val params: MutableMap<String, String> = HashMap()
            params["vcode"] = msgCode
            params["phone"] = phone
            // Request code 167 carries vcode and phone, and its result comes back under 167 in
            // onRequestSuccess or onRequestError.
            this.requestWithPhone(167, params, showLoading = true, phone = phone)
        } else {
            ToastUtil.showResource(R.string.login_error)
        }
    }

    private fun initPushService() {
        // The screen changes only after the push account binding succeeds. On failure a toast
        // shows errorCode:errorMessage, and the user stays here although loggedIn is already true.
        PushManager.getInstance().bindAccount(object : CommonCallback {
            override fun onSuccess(response: String) {
                // MainActivity is opened with a single-top intent, and finish() then removes this
                // screen from the back stack.
                startIntentSafely(IntentHelper.createSingleTopIntent(MainActivity::class.java))
                finish()
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                ToastUtil.showMessage("$errorCode:$errorMessage")
            }
        })
    }

    private fun requestProtocol(listMethod: ListMethod) {
        val param: MutableMap<String, String> = HashMap()
        // The locally stored AGREEMENT_V value is sent as agreement_v.
        param["agreement_v"] = SpUtil.getString("AGREEMENT_V")
        this.request(112, param, listMethod, listMethod == ListMethod.FIRST)
    }

    override fun onRequestStart(requestCode: Int, method: ListMethod, success: Boolean, data: String?) {
        super.onRequestStart(requestCode, method, success, data)
    }

    override fun onRequestSuccess(bean: BaseBean, requestCode: Int, method: ListMethod) {
        when (requestCode) {
            // Codes 167 and 61 are handled the same way. loggedIn is set before parsing, so
            // onDestroy keeps the phone even when the data does not parse into a LoginBean.
            167, 61 -> {
                this.loggedIn = true

                val loginBean = fromJson(bean.data, LoginBean::class.java)
                loginBean?.let {

                    // A blank auth_token leaves the token already held by UserDelegate unchanged.
                    if (!loginBean.auth_token.isNullOrBlank()) {
                        UserDelegate.instance.token = loginBean.auth_token
                    }
                    UserDelegate.instance.userType = loginBean.user_type.toString()

                    initPushService()
                }
            }
            63 -> {
                getCodeTimer().start()
            }
            // Only entries with a non-empty url and type 1 are used. If no version is stored yet,
            // the entry's version is saved and nothing is shown. Once a version is stored, each
            // such entry opens a WebPopupDialog on its url.
            112 -> {
                Log.e("PROTOCOL_INFO", bean.data)
                val data: List<ProtocolBean> = BaseBean.getData(bean, object : TypeToken<List<ProtocolBean>>() {})
                for (i in data.indices) {
                    if (!TextUtils.isEmpty(data[i].url)) {
                        when (data[i].type) {
                            1 -> {
                                if (SpUtil.getString("AGREEMENT_V").isNullOrBlank()) {
                                    SpUtil.putString("AGREEMENT_V", data[i].version)
                                } else {
                                    WebPopupDialog(getActivity(), data[i].url).show()
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onRequestError(isSuccess: Boolean, bean: BaseBean, requestCode: Int, method: ListMethod) {
        when (requestCode) {
            // Any login error clears the stored phone. A value of 102 in either res or err shows a
            // fixed notice dialog in place of the base error handling.
            167, 61 -> {
                UserDelegate.instance.phone = null

                if (bean.res == 102 || bean.err == 102) {
                    MessageDialog(getActivity(), false, "提示", "该账号已注销，不可登录，若有疑问请联系客服：400-555-0100！").also {
                        it.show()
                    }
                } else {
                    super.onRequestError(isSuccess, bean, requestCode, method)
                }
            }
            // A send-code failure gets the same 102 check. In every error case the countdown never
            // starts, because only a successful request 63 starts it.
            63 -> {
                if (bean.res == 102 || bean.err == 102) {
                    MessageDialog(getActivity(), false, "提示", "该账号已注销，不可登录，若有疑问请联系客服：400-555-0100！").also {
                        it.show()
                    }
                } else {
                    super.onRequestError(isSuccess, bean, requestCode, method)
                }
            }
            else -> {
                super.onRequestError(isSuccess, bean, requestCode, method)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_get_code -> {
                val phone = findViewById<ClearEditTextView>(R.id.login_phone).textString
                // A code is requested only for a phone number that passes isValidPhone. Otherwise
                // a login-error toast is shown.
                if (StringTool.instance.isValidPhone(phone)) {
                    sendCode(phone!!, true)
                } else {
                    ToastUtil.showResource(R.string.login_error)
                }
            }
            R.id.login_submit -> {
                val isCheck = findViewById<CheckBox>(R.id.cb_flag).isChecked

                // Submit needs both the ticked checkbox and the cached form result. Otherwise a
                // toast asks the user to tick the agreement.
                if (isCheck && submitEnabled) {
                    login()
                } else {
                    ToastUtil.showMessage("请勾选协议")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The phone stored for this login is cleared only if no login request succeeded. The timer
        // is cancelled so it stops changing views once the activity is destroyed.
        if (!loggedIn) {
            UserDelegate.instance.phone = null
        }
        countDownTimer?.cancel()
    }
}
