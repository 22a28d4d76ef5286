/*
 * Fills WebActivity's web view and progress bar fields from the views with matching ids in the
 * source tree. unbind nulls both fields and clears target; a second unbind throws
 * IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
    protected T target;

    public WebActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both views are required; the description text names the field in the error thrown if one
        // is missing.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_loading, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mWebView = null;
        target.mProgressBar = null;

        this.target = null;
    }
}
