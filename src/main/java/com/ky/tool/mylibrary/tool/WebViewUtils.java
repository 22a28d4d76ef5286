/*
 * Resets and configures WebViews: clearWebView drops history and cache and blanks the page, while
 * setupWebSettings applies one fixed profile (JavaScript, DOM storage, file access, no HTTP cache,
 * long press swallowed) where only the wide-viewport flag comes from the caller.
 */
package com.ky.tool.mylibrary.tool;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {

    public static void clearWebView(WebView webView){
        if(webView!=null){
            // 清理 WebView 缓存
            webView.clearHistory(); // 清除访问历史记录
            webView.clearCache(true); // 清除缓存
            // Loading the blank page replaces whatever document was showing, so the old content is
            // gone even before the view is reused.
            webView.loadUrl("about:blank"); // 加载空白页面以清除内容
        }
    }

    /**
     * webView must be non-null; unlike clearWebView this method does not check.
     */
    public static void setupWebSettings(WebView webView,boolean useWideViewPort) {
        // 禁用WebView的长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so the WebView shows no
                // text-selection or context menu for it.
                return true; // 消费掉长按事件
            }
        });
        WebSettings webSettings = webView.getSettings();
        // 支持访问文件
        webSettings.setAllowFileAccess(true);
        // 设置缓存模式
        // LOAD_DEFAULT 默认策略，根据cache-control决定是否从网络上取数据。
        // LOAD_CACHE_ELSE_NETWORK 只要本地有，无论是否过期，或者no-cache，都使用缓存数据。 没缓存再从网络获取。
        // LOAD_NO_CACHE 不使用缓存，只从网络获取数据。
        // LOAD_CACHE_ONLY 不使用网络，只读取本地缓存数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置应用缓存是否可用
        webSettings.setAppCacheEnabled(true);
        // 设置数据库是否可用
        webSettings.setDatabaseEnabled(true);
        // 设置是否支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置DOM存储API是否打开
        webSettings.setDomStorageEnabled(true);
        // 设置是否支持混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version guard; compatibility
            // mode lets some HTTP resources load on HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置是否支持viewport属性
        webSettings.setUseWideViewPort(useWideViewPort);
        // 设置是否允许JavaScript打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认的字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置是否以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
    }
}
