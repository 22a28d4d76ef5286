/*
 * Shows a token-bearing news page in a WebView inside a swipe-to-refresh layout, and lets that
 * page call back into the app through a JavaScript bridge named "Android". initView sets up the
 * padding, the web clients and the first load, and loadData then adds the refresh and scroll
 * listeners. Pull-to-refresh is switched off whenever a page starts loading. It is switched on
 * again only on the home page, at the top of the scroll and while the page has not reported a
 * touch, so onPageStarted, the scroll callback and the bridge all share isHomePage and webTouched.
 * A file-chooser callback from the page is kept until onActivityResult answers it.
 */
package com.talvaro.boss8quan.same.view.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ky.tool.mylibrary.constant.ListMethod
import com.ky.tool.mylibrary.tool.WebViewUtils
import com.talvaro.boss8quan.R
import com.talvaro.boss8quan.common.AnalyticsTool
import com.talvaro.boss8quan.common.DensityUtil
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.util.KeyboardAdjuster
import com.talvaro.boss8quan.same.util.SpUtil
import com.talvaro.boss8quan.same.view.activity.MainActivity
import com.talvaro.boss8quan.same.view.activity.ReleaseInformationActivity
import com.talvaro.boss8quan.same.view.activity.WebActivity
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment
import com.talvaro.boss8quan.same.widget.MyWebView
import com.ky.tool.mylibrary.tool.StatusBarHelper

/**
 * Relies on the layout providing both sl_body and web_webview, because nearly every method looks
 * them up again with requireView().
 */
class InformationFragment : HttpFragment() {
    /**
     * Pending chooser callback for releases below API 21, answered and cleared in
     * onActivityResult.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending chooser callback for API 21 and later; at most one is held at a time, and it is
     * cleared after it is answered.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Set in onPageStarted; read when loading finishes and on each scroll to decide whether
     * pull-to-refresh may be enabled.
     */
    var isHomePage = false
    /**
     * Written by the bridge's webIsTouch; while true, the scroll callback keeps refresh disabled
     * even at the top.
     */
    private var webTouched = false

    fun setWebTouched(b: Boolean) {
        this.webTouched = b
    }

    fun isWebTouched(): Boolean {
        return webTouched
    }

    //webview
    private val fileChooserRequestCode = 100
    /**
     * Request code checked only on releases below API 21.
     */
    private val legacyFileChooserRequestCode = 2
    // The bridge acts for the news site's pages, and for no other.
    @Volatile private var trusted = true
    /**
     * The token is read once, when the fragment instance is created, so a later token change needs
     * a new fragment.
     */
    private var url =
        "https://news.example/info/index/index?token=" + UserDelegate.instance.token

    override fun getLayoutId(): Int {
        return R.layout.fragment_information
    }

    @TargetApi(21)
    private fun onFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for any other request code is ignored, and so is a result arriving when no
        // callback is waiting.
        if (requestCode == fileChooserRequestCode) {
            if (uploadMessageAboveL == null) return
            var results: Array<Uri>? = null
            // Cancelling, or returning no intent, leaves results null, which the WebView takes as
            // no file chosen.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                // If the intent has both a clip list and a single data Uri, the single Uri
                // replaces the list; picking two files with a data string gives one result.
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
            uploadMessageAboveL?.onReceiveValue(results)
            uploadMessageAboveL = null
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The shared settings are applied first, so the zoom setting below overrides whatever they
        // set.
        val webView = requireView().findViewById<MyWebView>(R.id.web_webview)
        WebViewUtils.setupWebSettings(
            requireView().findViewById<MyWebView>(R.id.web_webview),
            false
        )
        // Bridge methods run on a WebView background thread, which is why the methods that touch
        // views post to the UI thread.
        webView.addJavascriptInterface(JsBridge(), "Android")
        val webSettings = webView.settings
        webSettings.builtInZoomControls = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, s: String?, bitmap: Bitmap?) {
                val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                // Refresh stays off while a page loads; onProgressChanged decides at 100 percent
                // whether to turn it back on.
                refreshLayout.setEnabled(false)
                isHomePage =
                    s != null && s.isNotBlank() && s.contains("https://news.example/info/index/index")
                // Compares hosts ignoring case. A null start URL parses to a null host, so trusted
                // becomes false, as it does for a page on any other host.
                trusted = Uri.parse(s ?: "").host.equals(Uri.parse(url).host, true)
                super.onPageStarted(view, s, bitmap)
            }

            override fun shouldOverrideUrlLoading(view: WebView, s: String?): Boolean {
                // A tel: link opens the dialer with the whole URI and is kept out of the WebView;
                // the extracted number is only logged.
                if (s!!.length > 0 && s.startsWith("tel:")) {
                    val mobile =
                        s.substring(s.indexOf(":") + 1, s.length)
                    Log.e("mobile----------->", mobile)
                    //跳转到拨号界面，同时传递电话号码
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(s)))
                    return true
                }
                return super.shouldOverrideUrlLoading(view, s)
            }
        }
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, i: Int) {
                super.onProgressChanged(webView, i)
                // view is null once the fragment's view is gone, so late progress events are
                // dropped.
                val progressBar = view?.findViewById<ProgressBar>(R.id.web_loading)
                if (progressBar != null) {
                    progressBar.setProgress(i)
                    // At 100 percent the bar is hidden, any running spinner is stopped, and
                    // refresh is enabled only if this is the home page.
                    if (i == 100) {
                        progressBar.setVisibility(View.GONE)
                        val refreshLayout =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                        if (refreshLayout.isRefreshing()) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                                .setRefreshing(false)
                        }
                        val refreshLayout2 =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                        refreshLayout2.setEnabled(isHomePage)
                    }
                }
            }

            override fun onReceivedTitle(webView: WebView, s: String) {
                super.onReceivedTitle(webView, s)
            }

            //android 系统版本号是5.0+
            @TargetApi(21)
            override fun onShowFileChooser(
                webview: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?
            ): Boolean {
                // An earlier request still waiting is answered with null first, so it is not left
                // pending when the new callback replaces it.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL?.onReceiveValue(null)
                    uploadMessageAboveL = null
                }
                uploadMessageAboveL = filePathCallback
                val intent = fileChooserParams?.createIntent()
                try {
                    startActivityForResult(intent, fileChooserRequestCode)
                } catch (e: ActivityNotFoundException) {
                    // Returning false tells the WebView no chooser was shown, so the callback is
                    // dropped here rather than answered later.
                    uploadMessageAboveL = null
                    Toast.makeText(getHostActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG)
                        .show()
                    return false
                }
                return true
            }
        })
    }

    /**
     * setupRefreshLayout and initWebView must run before loadPage, so the clients and the bridge
     * are in place for the first load.
     */
    override fun initView(view: View) {
        super.initView(view)
        setupRefreshLayout()
        initWebView()
        loadPage()

        KeyboardAdjuster.attach(getHostActivity())

        // Uses the scale animation, with the spinner moving from 50 dp to 80 dp below the top.
        requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body).setProgressViewOffset(
            true,
            DensityUtil.dp2px(50f).toInt(), DensityUtil.dp2px(80f).toInt()
        )//设置是否使用缩放动画，和下拉刷新的位置
        var refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
        refreshLayout.setEnabled(false)
        // Hands the refresh layout to the custom WebView.
        requireView().findViewById<MyWebView>(R.id.web_webview)
            .setmLayout(requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body))

    }

    override fun onRequestSuccess(bean: BaseBean, tagId: Int, method: ListMethod) {
    }

    override fun loadData() {
        super.loadData()
        requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                // Assumes the host is MainActivity; any other host makes these casts throw.
                override fun onRefresh() {

                    requireView().findViewById<MyWebView>(R.id.web_webview).reload()
                    (getHostActivity() as MainActivity).requestUnreadState()
                    (getHostActivity() as MainActivity).setInformationFlagVisibility(View.GONE)

                }
            })
        requireView().findViewById<MyWebView>(R.id.web_webview)
            .setOnScrollChangedCallback(object : MyWebView.OnScrollChangedCallback {
                // Acts only on the home page. For example, t = 0 with no touch enables refresh,
                // while t = 120 disables it; on other pages the state is left alone.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("web_webview", "We Scrolled etc..." + l + " t =" + t)
                    if (isHomePage) {
                        if (t == 0 && !isWebTouched()) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                                .setEnabled(true)
                        } else {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                                .setEnabled(false)
                        }
                    }

                }
            })
    }

    fun loadPage() {

        var iurl: String
        if (!url.startsWith("http")) {
            iurl = "http://$url"
        } else {
            iurl = url
        }
        requireView().findViewById<MyWebView>(R.id.web_webview).loadUrl(iurl)
        Log.e("url", url)
    }


    /**
     * Pads the refresh layout below the title or status bar using the host activity.
     */
    fun setupRefreshLayout() {
        val activity = requireActivity()
        val docker: SwipeRefreshLayout = requireView().findViewById(R.id.sl_body)
        setTitleBarPadding(activity, docker)
    }

    //刷新
    fun reloadWebView() {
        requireView().findViewById<MyWebView>(R.id.web_webview).reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On API 21 and later only the new request code is handled, and onFileChooserResult
        // repeats the null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == fileChooserRequestCode) {
                if (null == uploadMessageAboveL) return
                onFileChooserResult(requestCode, resultCode, data)
            }
        } else {
            // Below API 21 any other request code shows the upload-failure toast.
            if (requestCode == legacyFileChooserRequestCode) {
                if (null == uploadMessage) return
                var result =
                    if (getHostActivity().intent == null || resultCode != Activity.RESULT_OK) null else getHostActivity().intent.data
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            } else {
                Toast.makeText(getHostActivity(), "Failed to Upload Image", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleans up the WebView before the view is torn down, while it can still be found.
        WebViewUtils.clearWebView(view?.findViewById<MyWebView>(R.id.web_webview))
        super.onDestroyView()
    }

    /**
     * Methods exposed to page scripts as window.Android; those that check trusted do nothing when
     * the current page's host differs from the default URL's.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun setUpdateTime(infoNum: Int) {
            if (!trusted) return
            // Stores the count under "update_time" in shared preferences.
            SpUtil.putInt("update_time", infoNum)
        }

        @JavascriptInterface
        fun showToolbar(visibility: Boolean) {
            getHostActivity().runOnUiThread(object : Runnable {
                override fun run() {
                    // Only false acts: it calls the page's setTopHeight with the status bar
                    // height, and true does nothing.
                    if (!visibility) {
                        requireView().findViewById<MyWebView>(R.id.web_webview).loadUrl(
                            "javascript:setTopHeight(" + StatusBarHelper.getStatusBarHeight(
                                getHostActivity()
                            ) + ")"
                        )
                    }
                }
            })
        }

        /**
         * 跳转资讯发布界面
         */
        @JavascriptInterface
        fun toRelease(infoId: Int, type: Int = 3) {
            if (!trusted) return
            // Type 5, 4 and 2 pick their own analytics event; 3 and any other value fall through
            // to the last one. For example, type 4 tracks "fbzp" and passes TYPE = 4 to the
            // release screen.
            val event = if (type == 5) {
                "fbqt"
            } else if (type == 4) {
                "fbzp"
            } else if (type == 2) {
                "fbqg"
            } else {
                "fbcs"
            }
            AnalyticsTool.trackEvent(event)
            val intent = Intent(getHostActivity(), ReleaseInformationActivity::class.java)
            intent.putExtra("TYPE", type)
            intent.putExtra("info_id", infoId)
            startActivity(intent)
        }

        /**
         * 跳转二级页面
         * @param hasHead 默认true
         */
        @JavascriptInterface
        fun toWebActivity(url: String, title: String, hasHead: Boolean = true) {
            if (!trusted) return
            // The URL comes from the page, and the second screen opens through startIntentSafely.
            startIntentSafely(WebActivity.IntentFactory.newWebIntentWithToolbar(url, title, hasHead))
        }

        @JavascriptInterface
        fun webIsTouch(visibility: Boolean) {
            // true disables refresh and records the touch, so scrolling to the top will not
            // re-enable refresh until false arrives.
            getHostActivity().runOnUiThread {
                var refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.sl_body)
                refreshLayout.setEnabled(!visibility)
                setWebTouched(visibility)
            }
        }
    }
}
