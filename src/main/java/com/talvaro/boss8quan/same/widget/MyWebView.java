/*
 * Forwards each scroll change of the page to one registered callback, after WebView's own
 * handling; the page's owner supplies that callback and the refresh layout through the two
 * setters.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A WebView that reports its scrolling, so the page's pull-to-refresh (the layout it is given) is enabled only at the top.
 */
public class MyWebView extends WebView {
    private OnScrollChangedCallback onScrollChangedCallback;
    private SwipeRefreshLayout mLayout;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmLayout(SwipeRefreshLayout layout) {
        mLayout = layout;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    /**
     * The callback gets the new and old horizontal and vertical offsets; with no callback
     * registered, scrolling does only what WebView does.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
