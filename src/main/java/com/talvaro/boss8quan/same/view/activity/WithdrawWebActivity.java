/*
 * Shows a withdrawal form as a local HTML page in a WebView and pre-fills it with the
 * NewWithdrawBean from the launching intent. onIntentReceived stores the bean, and initView
 * serialises it with Gson. setupWebView then configures the WebView and loads the asset form, and
 * hands the JSON to the page once loading finishes. The page can close the activity through the
 * Android bridge object.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.NewWithdrawBean;
import com.talvaro.boss8quan.same.util.AppFileManager;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;

public class WithdrawWebActivity extends BaseActivity {
    @BindView(R.id.wb_main)
    WebView mWebView;
    @BindView(R.id.pb_main)
    ProgressBar mProgressBar;

    /**
     * Null when the intent has no NewWithdrawBean extra, and the WebView is then never configured
     * or loaded.
     */
    private NewWithdrawBean newWithdraw;

    private String toWithdrawJson() {
        return new Gson().toJson(newWithdraw);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(final String json) {
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        Uri uri = AppFileManager.getInstance().getCacheUri(this);

        // The app cache directory is resolved from the app's own cache Uri.
        mWebView.getSettings().setAppCachePath(AppFileManager.parseOwnUriPath(this, uri

        ));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.getSettings().setBuiltInZoomControls(true);

        // Page scripts reach JsBridge as window.Android.
        mWebView.addJavascriptInterface(new JsBridge(), "Android");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The JSON is spliced into a script call, so the page must define a global submit
                // function that takes one object. It runs after every finished load of a local
                // asset page.
                if (!TextUtils.isEmpty(json) && url != null && url.startsWith("file:///android_asset/"))
                    view.loadUrl("javascript:submit(" + json + ")");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, so the page does not
                // continue.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this WebView. Any other scheme, such as tel: or mailto:, is
                // offered to other apps through ACTION_VIEW, and returning true keeps the WebView
                // from loading it even when no app accepts it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }

                return true;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The binding nulls mProgressBar on unbind, so progress callbacks that arrive
                // after destroy return here.
                if (mProgressBar == null)
                    return;
                mProgressBar.setProgress(newProgress);

                // The bar is hidden once it reaches 100 and is never shown again for later loads.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

        });

        // An empty JSON string skips loading entirely, which matches the check in onPageFinished.
        if (!TextUtils.isEmpty(json))mWebView.loadUrl("file:///android_asset/web/form.html");
    }

    /**
     * actionFinish is exposed to JavaScript and closes this activity when the page calls
     * Android.actionFinish().
     */
    class JsBridge {
        @JavascriptInterface
        public void actionFinish() {
            finish();
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        newWithdraw = (NewWithdrawBean) intent.getSerializableExtra("NewWithdrawBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_web_view;
    }

    @Override
    protected void initView() {
        super.initData();
        setTitleText("账户提现");
        if (newWithdraw != null) setupWebView(toWithdrawJson());
    }
}
