/*
 * A full-screen, non-cancelable dialog that shows a web page with JavaScript on and exposes a
 * JsBridge to it as "Android". The bridge lets the page open a WebActivity, store an agreement
 * version, close the popup or exit the app. The WebViewClient records whether the current page's
 * host equals the host of the starting URL. Each bridge method except closePop returns early
 * unless that is so. Dismissing the dialog clears the WebView cache.
 */
package com.talvaro.boss8quan.same.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.util.AppFileManager;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.WebActivity;

public class WebPopupDialog extends Dialog {

    private Context context;
    private WebView webView;
    private String allowedHost;
    /**
     * Written by the WebViewClient callbacks and read by bridge methods that WebView calls on its
     * own thread, hence volatile. It starts true until the first page event.
     */
    private volatile boolean trusted = true;

    public WebPopupDialog(Context context, String url) {
        this(context, R.style.quanzi_dialog, url);
    }

    public WebPopupDialog(Context context, int themeResId, String url) {
        super(context, themeResId);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // 设置它的ContentView
        setContentView(R.layout.dialog_webview_layout);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getDisplayMetrics(context).widthPixels;
        lp.height = DensityUtil.getDisplayMetrics(context).heightPixels;
        getWindow().setAttributes(lp);
        webView = findViewById(R.id.webView);
        setupWebView();
        if (!url.contains("http://") && !url.contains("https://")) {
            allowedHost = Uri.parse("http://" + url).getHost();
            webView.loadUrl("http://" + url);
        } else {
            allowedHost = Uri.parse(url).getHost();
            webView.loadUrl(url);
        }
    }

    /**
     * A null URL or a URL without a host never matches. Hosts are compared without regard to case.
     */
    private boolean isAllowedUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(allowedHost);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");

        Uri cacheUri = AppFileManager.getInstance().getCacheUri(context);
        webSettings.setAppCachePath(AppFileManager.parseOwnUriPath(context, cacheUri));

        webSettings.setJavaScriptEnabled(true);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(true);

        // The page reaches the JsBridge methods through the name "Android".
        webView.addJavascriptInterface(new JsBridge(), "Android");

        webView.setWebViewClient(new WebViewClient() {

            // 链接在当前WebView中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView. onPageStarted then judges the new
                // page's host.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked both when loading starts and when it finishes, in case the final URL
                // differs after redirects.
                trusted = isAllowedUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                trusted = isAllowedUrl(view.getUrl());
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (webView != null) {
                    // The argument true also deletes the WebView's cached files on disk.
                    webView.clearCache(true);
                }
            }
        });
    }

    class JsBridge {
        /**
         * 弹出层跳转到网页
         *
         * @param url String
         */
        @JavascriptInterface
        public void toWeb(String url) {
            // Opening a link from the popup closes the popup by default.
            toWeb(url, true);
        }

        @JavascriptInterface
        public void toWeb(String url, boolean closeCurrent) {
            if (!trusted) {
                return;
            }
            // Any URL is passed through unchecked. Only the current page's host is checked,
            // through trusted.
            context.startActivity(WebActivity.IntentFactory.newWebIntent(url, ""));
            if (closeCurrent) {
                dismiss();
            }
        }

        @JavascriptInterface
        public void closePop() {
            // Closes the popup whichever page asks. This method does not consult trusted.
            dismiss();
        }

        /**
         * 记录用户同意的协议版本
         *
         * @param version String
         */
        @JavascriptInterface
        public void setAgreementVersion(String version) {
            if (!trusted) {
                return;
            }
            // Stores the version under the "AGREEMENT_V" key, then closes the popup.
            SpUtil.putString("AGREEMENT_V", version);
            dismiss();
        }

        /**
         * 退出APP
         */
        @JavascriptInterface
        public void exitApp() {
            if (!trusted) {
                return;
            }
            // The dialog is dismissed before the app-wide exit runs.
            dismiss();
            AppContext.getInstance().exitApp();
        }
    }
}
