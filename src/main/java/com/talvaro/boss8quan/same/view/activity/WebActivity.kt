package com.talvaro.boss8quan.same.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar

import androidx.annotation.ColorRes

import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.IntentHelper
import com.ky.tool.mylibrary.tool.clearWebView
import com.ky.tool.mylibrary.tool.setupWebSettings
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.common.DensityUtil
import com.talvaro.boss8quan.same.AppContext
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.NoteBean
import com.talvaro.boss8quan.same.bean.ShareBean
import com.talvaro.boss8quan.same.delegate.TokenErrorDelegate
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.http.ListRequester
import com.talvaro.boss8quan.same.util.KeyboardAdjuster
import com.talvaro.boss8quan.same.util.SpUtil
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity
import com.talvaro.boss8quan.same.widget.MessageDialog
import com.talvaro.boss8quan.same.widget.NotePopupWindow

import com.ky.tool.mylibrary.tool.StatusBarHelper

/**
 * 二级页面 壳
 * Intent:
 * 1: 是否显示标题栏:Boolean
 * 2: 组要描述内容(为 html)文本:Boolean
 * 3: 标题:String
 */
class WebActivity : HttpActivity() {
    /**
     * Request code shared by toRelease and toWebActivity; a RESULT_OK reply for it makes
     * onActivityResult finish this screen.
     */
    private val RELEASE_CODE = 1017

    /**
     * Request code for the Lollipop-and-later file chooser started in onShowFileChooser and
     * matched in onActivityResult.
     */
    private val FILE_CHOOSER_REQ_CODE = 100
    /**
     * Request code checked only in the pre-Lollipop branch of onActivityResult, where
     * uploadMessage receives the result.
     */
    private val LEGACY_FILE_REQ_CODE = 2

    /**
     * Set from the is_information extra; it makes initData call requestInformation, onRestart
     * reload the page, and toWebActivity open children with newInformationIntent.
     */
    private var isInformation = false
    /**
     * Defaults to true when the show_Toolbar extra is absent; when false, initView pads
     * main_title_group and hides the toolbar.
     */
    private var showToolbar = true

    /**
     * Last menuType passed by setMuneTip: 0 selects the open-account notice, any other value the
     * change notice.
     */
    private var menuType = 0


    /**
     * Keeps the follow-up load in onProgressChanged to once per activity instance, even though
     * progress reaches 100 on every page load.
     */
    private var mOtherLoginSent = false
    @JvmField var mWebView: WebView? = null
    @JvmField var mProgressBar: ProgressBar? = null
    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val web_webview: WebView get() = findViewById(R.id.web_webview)
    private val web_loading: ProgressBar? get() = findViewById(R.id.web_loading)
    private val toolbar: Toolbar? @JvmName("webToolbar") get() = findViewById(R.id.toolbar)
    private val main_title_group: View get() = findViewById(R.id.main_title_group)
    private val tv_btn: TextView get() = findViewById(R.id.tv_btn)

    /**
     * Every factory returns null for a blank url and adds WEB_TITLE only for a non-blank title, so
     * onIntentReceived otherwise reads a null title.
     */
    companion object IntentFactory {
        fun newWebIntent(url: String, title: String?): Intent? {
            if (url.isBlank()) {
                return null
            }
            // Uses createSingleTopIntent, whereas newWebIntentWithToolbar and newInformationIntent
            // use createIntent.
            return IntentHelper.createSingleTopIntent(WebActivity::class.java).apply {
                putExtra("WEB_URL", url)
                if (!title.isNullOrBlank()) putExtra("WEB_TITLE", title)
            }
        }

        fun newWebIntentWithToolbar(url: String, title: String?, showToolbar: Boolean): Intent? {
            if (url.isBlank()) {
                return null
            }
            return IntentHelper.createIntent(WebActivity::class.java).apply {
                putExtra("WEB_URL", url)
                putExtra("show_Toolbar", showToolbar)

                if (!title.isNullOrBlank()) putExtra("WEB_TITLE", title)
            }
        }

        fun newWebIntentWithId(url: String, title: String?, readMessage: Boolean, id: String?): Intent? {
            if (url.isBlank()) {
                return null
            }
            return IntentHelper.createSingleTopIntent(WebActivity::class.java).apply {
                putExtra("WEB_URL", url)
                if (!title.isNullOrBlank()) putExtra("WEB_TITLE", title)
                putExtra("READ_MESSAGE", readMessage)
                if (!id.isNullOrBlank()) putExtra("id", id)
            }
        }

        // show_btn makes initView treat url as HTML markup rather than an address and show the
        // confirm button.
        fun newWebIntentWithButton(url: String, showButton: Boolean, title: String?): Intent? {
            if (url.isBlank()) {
                return null
            }
            return IntentHelper.createSingleTopIntent(WebActivity::class.java).apply {
                putExtra("WEB_URL", url)
                putExtra("show_btn", showButton)
                if (!title.isNullOrBlank()) putExtra("WEB_TITLE", title)
            }
        }

        // is_information is set to true here, so children opened from this page through
        // toWebActivity are information screens as well.
        fun newInformationIntent(url: String, title: String?, showToolbar: Boolean): Intent? {
            if (url.isBlank()) {
                return null
            }
            return IntentHelper.createIntent(WebActivity::class.java).apply {
                putExtra("WEB_URL", url)
                putExtra("is_information", true)
                putExtra("show_Toolbar", showToolbar)

                if (!title.isNullOrBlank()) putExtra("WEB_TITLE", title)
            }
        }
    }

    /**
     * Exposed to page script as the Android object. WebView calls these methods on a background
     * thread, so view changes go through runOnUiThread, and the calls that start screens, log out
     * or write settings return early when the trusted flag is false.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun shareInfo(url: String, title: String, describe: String, img: String, id: String) {
            if (!trusted) return
            val shareBean = ShareBean()
            shareBean.describe = describe
            shareBean.img = img
            shareBean.title = title
            shareBean.url = url
            shareBean.id = id

            // Hands the page's share fields to ShareActivity as one ShareBean under the data
            // extra.
            startActivity(Intent(this@WebActivity, ShareActivity::class.java).putExtra("data", shareBean))
        }

        @JavascriptInterface
        fun toRelease(id: Int, type: Int = 3) {
            if (!trusted) return
            val intent = Intent(this@WebActivity, ReleaseInformationActivity::class.java)
            intent.putExtra("TYPE", type)
            intent.putExtra("info_id", id)
            // With RELEASE_CODE, a RESULT_OK from the release screen also finishes this screen.
            startActivityForResult(intent, RELEASE_CODE)
        }

        @JavascriptInterface
        fun closeActivity() {
            finish()
        }

        @JavascriptInterface
        fun toOtherWeb(url: String) {
            if (!trusted) return
            // Opens the URL with ACTION_VIEW in whatever app handles it, outside this WebView.
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = Uri.parse(url)
            intent.data = contentUrl
            startActivity(intent)
        }

        @JavascriptInterface
        fun setMuneTip(show: Boolean, menuType: Int, json: String) {
            // menuType and menuVisible are stored at once so a menu created later by
            // onCreateOptionsMenu picks up the visibility; title and notices change on the UI
            // thread. Example: show=true, menuType=1 sets the change-notice title and parses json
            // into changeNoticeDialog.
            this@WebActivity.menuType = menuType
            menuVisible = show
            runOnUiThread {
                menuItem?.isVisible = show
                if (show) {
                    if (menuType == 0) {
                        menuItem?.title = "开户须知"
                        showOpenAccountNotice(json)
                    } else {
                        menuItem?.title = "更换须知"
                        showChangeNotice(json)
                    }

                }
            }
        }

        @JavascriptInterface
        fun toWebActivity(url: String, title: String, showToolbar: Boolean = true) {
            if (!trusted) return
            // A child inherits information mode from this screen; either way it starts with
            // RELEASE_CODE, so its RESULT_OK closes this screen too.
            val intent = if (isInformation) {
                newInformationIntent(url, title, showToolbar)
            } else {
                newWebIntentWithToolbar(url, title, showToolbar)
            }

            startActivityForResult(intent, RELEASE_CODE)
        }

        @JavascriptInterface
        fun showToolbar(show: Boolean) {
            runOnUiThread {
                if (!show) {
                    // Before the toolbar is hidden, the status bar height from StatusBarHelper is
                    // passed to the page's setTopHeight script function.
                    val density = StatusBarHelper.getStatusBarHeight(this@WebActivity)
                    web_webview.loadUrl("javascript:setTopHeight($density)")
                }
                toolbar?.visibility = if (show) View.VISIBLE else View.GONE

            }
        }

        @JavascriptInterface
        fun exitApp() {
            if (!trusted) return
            runOnUiThread {
                // On the UI thread: logout through TokenErrorDelegate, finishAllActivities on
                // AppContext, then LoginActivity is started.
                TokenErrorDelegate.getInstance().logout()
                AppContext.getInstance().finishAllActivities()
                startActivity(Intent(this@WebActivity, LoginActivity::class.java))
            }
        }

        @JavascriptInterface
        fun killApp() {
            if (!trusted) return
            // KillAppRunnable is a single object, so every call posts the same instance.
            runOnUiThread(KillAppRunnable)
        }

        @JavascriptInterface
        fun initType(type: Int) {
            // Any value other than -1 replaces the default history-based back handling in
            // handleBackPressed.
            this@WebActivity.initType = type
        }

        @JavascriptInterface
        fun setAdStatus(open: Boolean) {
            if (!trusted) return
            // Stored under ad_status; getAdStatus reads the same key back.
            SpUtil.putBoolean("ad_status", open)

        }
        @JavascriptInterface
        fun getAdStatus():Boolean{
            return SpUtil.getBoolean("ad_status")

        }

        @JavascriptInterface
        fun showLinkTip() {
            // Builds one NoteBean whose text holds three numbered lines joined by newlines, then
            // shows it in openAccountDialog anchored at the toolbar.
            val arrayList = ArrayList<NoteBean>()
            arrayList.add(NoteBean("", "1."+"选择开户行地区、开户支行可自动读取联行号\n" +
                    "2."+"联行号也叫行号，是一个地区银行的唯一标识用于跨区域支付结算业务\n" +
                    "3."+"联行号用于打款校验使用，请正确填写，否则打款会失败，可拨打人工服务电话查询"))

            runOnUiThread {
                openAccountDialog?.setNotes(arrayList)
                openAccountDialog?.showAt(toolbar)
            }
        }
    }

    /**
     * lateinit: reading it before onIntentReceived assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var url: String
    private var title: String?= null

    private var readMessage: Boolean = false
    private var infoId: String? = null
    /**
     * Pending callbacks for the page's file input: filePathCallback on Lollipop and later,
     * uploadMessage below that; each is set to null after it receives a result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var uploadMessage: ValueCallback<Uri>? = null

    /**
     * -1 until the page calls initType; handleBackPressed branches on it.
     */
    private var initType: Int = -1

    // The bridge acts for the pages of the host the screen opened with, and for no other.
    @Volatile private var trusted = true

    private fun isOwnPage(pageUrl: String?): Boolean {
        val ownHost = if (showButton) null else Uri.parse(if (url.startsWith("http")) url else "http://$url").host
        return Uri.parse(pageUrl ?: "").host.equals(ownHost, true)
    }

    /**
     * Set in onCreateOptionsMenu; while null, setMuneTip's title and visibility changes are
     * skipped and only menuVisible is kept.
     */
    private var menuItem: MenuItem?= null
    /**
     * Both popups are created in initView; changeNoticeDialog is the one the menu item opens and
     * is filled by both showChangeNotice and showOpenAccountNotice, while openAccountDialog serves
     * showLinkTip.
     */
    private var changeNoticeDialog: NotePopupWindow? = null
    private var openAccountDialog: NotePopupWindow? = null
    private var menuVisible = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // setupWebSettings(false) from the shared library runs first; the bridge, zoom setting and
        // both clients are then added to the same view.
        web_webview.let { view ->
            web_webview.setupWebSettings(false)
            // 设置js交互接口
            view.addJavascriptInterface(JsBridge(),
                "Android")
            val webSettings = view.settings
            webSettings.builtInZoomControls = false
            view.setWebViewClient(object : WebViewClient() {

                override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, pageUrl, favicon)
                    // Recomputed at every page start, so navigating to another host turns the
                    // gated bridge calls off until a page on the original host starts again.
                    trusted = isOwnPage(pageUrl)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    if (url.isNotEmpty()) {
                        // tel: links open the dialler with the whole URL and return true so the
                        // WebView does not load them; the part after the colon is only logged.
                        if (url.startsWith("tel:")) {
                            val tel = url.substring(url.indexOf(":") + 1)
                            Log.e("mobile----------->", tel)
                            // ACTION_DIAL opens the dialler and needs no permission.
                            this@WebActivity.startActivity(
                                Intent("android.intent.action.DIAL",
                                    Uri.parse(url)))
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            })

            view.webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    web_loading?.run {
                        progress = newProgress
                        // At 100 the bar hides; with readMessage set, request 154 is sent on every
                        // full load, not only the first.
                        if (newProgress == 100) {
                            visibility = View.GONE
                            if (readMessage) {
                                requestOpenAccount()
                            }

                            // The follow-up load runs only when the screen's url contains this
                            // host string and mOtherLoginSent is still false, passing the stored
                            // phone as username.
                            if (url.contains("market.shop.example")){
                                if (!mOtherLoginSent){
                                    mOtherLoginSent = true
                                    val mobile = UserDelegate.getInstance().phone
                                    web_webview.loadUrl("http://market.shop.example/wap/pages/public/othlogin?username=$mobile")
                                }
                            }
                        }
                        // 更新进度条 如果到达100%则隐藏
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    if (!TextUtils.isEmpty(title)) {
                        // A title that contains blank, or that appears in the page URL, is
                        // ignored; any other non-empty title goes to setTitleText.
                        if (title!!.contains("blank") || view?.url?.contains(title)!!) {
                        } else {
                            setTitleText(title)
                        }
                    }
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onShowFileChooser(webView: WebView?,
                                               filePathCallback: ValueCallback<Array<Uri>>?,
                                               fileChooserParams: FileChooserParams?): Boolean {
                    // Double check that we don't have any existing callbacks
                    this@WebActivity.filePathCallback?.let {
                        // A previous pending callback receives null before the new one is stored,
                        // so the earlier request is answered rather than left waiting.
                        it.onReceiveValue(null)
                        this@WebActivity.filePathCallback = null
                    }

                    this@WebActivity.filePathCallback = filePathCallback
                    var intent: Intent? = fileChooserParams?.createIntent()
                    try {
                        // If no activity can handle the chooser intent, the callback is dropped
                        // and false tells the WebView the chooser was not shown.
                        startActivityForResult(intent, FILE_CHOOSER_REQ_CODE)
                    } catch (e: ActivityNotFoundException) {
                        this@WebActivity.filePathCallback = null
                        Toast.makeText(baseContext, "Cannot Open File Chooser", Toast.LENGTH_LONG)
                            .show()
                        return false
                    }
                    return true
                }
            }
        }
    }

    private fun requestOpenAccount() {
        // Sends request 154 with the id extra and the user's phone, using empty strings for nulls;
        // onRequestError ignores failures for this code.
        request(154, mapOf("id" to (infoId ?: ""), "phone" to (UserDelegate.getInstance().phone ?: "")))
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Acts only on the chooser code with a pending callback, which is cleared after one
        // delivery.
        if (requestCode == FILE_CHOOSER_REQ_CODE && filePathCallback != null) {
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) {
                        val item = clipData.getItemAt(it)
                        item.uri
                    }
                }
                // A non-null dataString replaces any clipData array, so with both present only
                // that single Uri is delivered; a cancel or null intent delivers null.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }
    }

    /**
     * tint menu title
     * @param menuItem The menu item to tint.
     * @param colorResId The tint color to apply.
     */
    fun tintMenuTitle(menuItem: MenuItem?, @ColorRes colorResId: Int) {
        if (menuItem == null) return
        val menuItemTitleSpan =
            SpannableString(menuItem.title)
        val foregroundColorSpan =
            ForegroundColorSpan(resources.getColor(colorResId))
        // The span covers the whole title, from 0 to its length, with no flags.
        menuItemTitleSpan.setSpan(foregroundColorSpan, 0, menuItemTitleSpan.length, 0)
        menuItem.title = menuItemTitleSpan
    }

    /**
     * No success handling; responses to requests 154 and 182 are not used here.
     */
    override fun onRequestSuccess(data: BaseBean, requestCode: Int, method: ListMethod) {

    }

    override fun onRequestError(isSuccess: Boolean, data: BaseBean, requestCode: Int, method: ListMethod) {
        when (requestCode) {
            // Failures of request 154 are swallowed; every other code falls through to
            // HttpActivity's handling.
            154 -> {

            }
            else -> {
                super.onRequestError(isSuccess, data, requestCode, method)
            }
        }
    }

    override fun onIntentReceived(intent: Intent) {
        super.onIntentReceived(intent)
        title = intent.getStringExtra("WEB_TITLE")
        // A missing WEB_URL extra becomes the literal text "null", since toString on a null
        // String? returns that.
        url = intent.getStringExtra("WEB_URL").toString()

        readMessage = intent.getBooleanExtra("READ_MESSAGE", false)

        isInformation = intent.getBooleanExtra("is_information", false)

        // show_btn defaults to false, so of the factories only newWebIntentWithButton can switch
        // on HTML mode and the confirm button.
        showButton = intent.getBooleanExtra("show_btn", false)
        infoId = intent.getStringExtra("id")
        showToolbar = intent.getBooleanExtra("show_Toolbar", true)
    }

    /**
     * Parses json through ChangeNoticeListType into changeNoticeDialog with its title; the menu
     * title is re-tinted here because setMuneTip has just replaced it with plain text.
     */
    fun showChangeNotice(json: String) {
        tintMenuTitle(menuItem, R.color.colorAppThemeAlpha)
        val changeNotices: List<NoteBean> = BaseBean.getData(json , ChangeNoticeListType())
        changeNoticeDialog?.setTitle("更换须知")

        changeNoticeDialog?.setNotes(changeNotices)

    }

    /**
     * Same steps as showChangeNotice with the open-account title and OpenAccountNoteListType; the
     * notes also go into changeNoticeDialog, the popup the menu item shows.
     */
    fun showOpenAccountNotice(json: String) {
        tintMenuTitle(menuItem, R.color.colorAppThemeAlpha)
        val changeNotices: List<NoteBean> = BaseBean.getData(json , OpenAccountNoteListType())
        changeNoticeDialog?.setTitle("开户须知")

        changeNoticeDialog?.setNotes(changeNotices)

    }

    /**
     * Set from show_btn; in this mode url holds HTML and isOwnPage compares against a null host.
     */
    private var showButton: Boolean = false
    override fun getLayoutId() = R.layout.activity_web

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.e("onActivityResult","into onActivityResult")
        // Replies with RELEASE_CODE are consumed here whatever their result; only RESULT_OK closes
        // the screen.
        if (requestCode == RELEASE_CODE) {
            Log.e("onActivityResult","into onActivityResult REQUEST_CODE")
            if (resultCode == RESULT_OK) {
                Log.e("onActivityResult","into onActivityResult REQUEST_CODE RESULT_OK")
                finish()
            }
            return
        }
        // The chooser result goes to whichever callback the running API level uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == FILE_CHOOSER_REQ_CODE) {
                filePathCallback?: return
                handleFileChooserResult(requestCode, resultCode, intent)
            }
        } else {
            if (requestCode == LEGACY_FILE_REQ_CODE) {
                uploadMessage?: return
                val result = this.intent?.run {
                    this.takeIf { resultCode == Activity.RESULT_OK }?.data
                }
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            } else {
                Toast.makeText(baseContext, "Failed to Upload Image", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.web, menu)
        // The menu can be created after the page has called setMuneTip, so the stored menuVisible
        // is applied here.
        menuItem = menu?.findItem(R.id.menu_tip)
        menuItem?.isVisible = menuVisible
        tintMenuTitle(menuItem, R.color.colorAppThemeAlpha)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        web_webview.clearWebView()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_tip) {
            // Shows changeNoticeDialog, holding whatever showChangeNotice or showOpenAccountNotice
            // loaded last.
            changeNoticeDialog?.showAt(toolbar)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // Information screens reload the current page each time the activity restarts.
        if (isInformation) {
            findViewById<WebView>(R.id.web_webview).reload()
        }
    }

    override fun initData() {
        super.initData()
        if (isInformation) {
            requestInformation()
        }
    }

    override fun initListener() {
        super.initListener()
        tv_btn.setOnClickListener {
            // Confirming the dialog returns RESULT_OK to the caller and finishes the screen.
            MessageDialog(this,"","插入该模板将自动清空已编辑内容，确定插入吗？","", object : MessageDialog.OnButtonClickListener {
                override fun onClick(dialog: DialogInterface?) {
                    setResult(RESULT_OK)
                    finish()
                }
            }).show()
        }

    }
    /**
     * Stateless object posted by killApp; it calls AppContext.exitApp on the UI thread.
     */
    private object KillAppRunnable : Runnable {
        override fun run() {
            AppContext.getInstance().exitApp()
        }
    }

    override fun initView() {
        // Without the toolbar, applyTitlePadding is applied to the title group before the toolbar
        // is hidden.
        if (showToolbar) {
            toolbar?.visibility = View.VISIBLE
        } else {
            applyTitlePadding(main_title_group)
            toolbar?.visibility = View.GONE
        }
        if (showButton){
            web_webview.loadDataWithBaseURL(null,url,"text/html","utf-8",null)
            tv_btn.visibility = View.VISIBLE

        } else{
            web_webview.loadUrl(if (url.startsWith("http")) url else "http://$url")
            tv_btn.visibility = View.GONE

        }
        setTitleText(title)
        // The popups are created here because the bridge's notice and tip calls use safe calls and
        // do nothing while they are null.
        changeNoticeDialog = NotePopupWindow(this)
        openAccountDialog = NotePopupWindow(this)
        setupWebView()
        KeyboardAdjuster.attach(this)
    }

    override fun handleBackPressed() {
        val view = findViewById<WebView>(R.id.web_webview)
        // With the default -1 the back key walks the WebView history and finishes only when none
        // is left. Otherwise 1 calls the page's goOpenAccount and 2 its goBackAccount, both
        // keeping the screen open; 0 finishes at once; any other value ignores the key.
        if (initType == -1){
            if (view.canGoBack()) {
                view.goBack()
                return
            }
        }else {
            when(initType){
                0 -> {}
                1 -> {
                    view.loadUrl("javascript:goOpenAccount()")
                    return
                }
                2 ->  {
                    view.loadUrl("javascript:goBackAccount()")
                    return
                }
                else -> return
            }
        }
        finish()
    }

    fun requestInformation() {
        // Sends request 182 with only the user's phone, empty when null; initData calls it for
        // information screens.
        request(182, mapOf("phone" to (UserDelegate.getInstance().phone ?: "")))

    }
}
