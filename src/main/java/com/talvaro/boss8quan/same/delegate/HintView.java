/*
 * Provides the hint page shown in place of list content: one inflated layout whose TextView shows
 * a message with an icon above it. It switches between no-data, loading, network-error and custom
 * states. Delegates create it, place it in a container with attachTo, and pass server results to
 * showResult, which picks the message or error state from the response code.
 */
package com.talvaro.boss8quan.same.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.tool.mylibrary.MyApp;
import com.ky.tool.mylibrary.page.StatefulView;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class HintView implements StatefulView {

    protected View view;
    private TextView textView;

    public HintView(Context context) {
        // Inflated with no parent and not attached, so attachTo can add it to a container later.
        // Without a parent, the root's layout_* attributes are dropped here.
        view = LayoutInflater.from(context).inflate(R.layout.delegate_hintview, null, false);
        textView = ViewUtil.findView(view, R.id.text);
        // Starts in the no-data state, so the page is never blank before a result arrives.
        showContent();
    }

    @Override
    public View getView() {
        return view;
    }

    public void attachTo(ViewGroup container) {
        // A null container is skipped, so the view stays unattached, but getView still returns it.
        if (container != null)
            container.addView(view);
    }

    public void showResult(BaseBean baseBean) {
        // Only res 200 shows the server's msg with the empty icon. Any other code shows the
        // generic network error and drops msg. baseBean must not be null.
        if (baseBean.res == 200) {
            showMessage(baseBean.msg);
        } else {
            showError();
        }
    }

    public void showMessage(String msg) {
        textView.setText(msg);
        // The second argument is the top drawable, so the icon sits above the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hint_empty, 0, 0);
    }

    @Override
    public void showState(String msg, int resId) {
        textView.setText(msg);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    @Override
    public void showContent() {
        // Strings come from the application context, so the text does not depend on which context
        // built the view.
        textView.setText(MyApp.getAppContext().getString(R.string.DATA_TXT));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.no_data, 0, 0);
    }

    @Override
    public void showLoading() {
        textView.setText(MyApp.getAppContext().getString(R.string.DATA_TXT_LOADING));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.no_data, 0, 0);
    }

    public void showError() {
        textView.setText(MyApp.getAppContext().getString(R.string.NETWORK_ERROR));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.network_error, 0, 0);
    }

}
