/*
 * Binds the WebView and ProgressBar of WithdrawWebActivity from an inflated layout by id and
 * clears both on unbind. The constructor throws if either view is missing or of the wrong type,
 * and a second unbind throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class WithdrawWebActivity_ViewBinding implements Unbinder {
  private WithdrawWebActivity target;

  public WithdrawWebActivity_ViewBinding(WithdrawWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_main, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_main, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WithdrawWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
