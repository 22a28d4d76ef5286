/*
 * Sets up a swipe-to-refresh list page. It finds the refresh layout, the hint container and the
 * list by fixed ids, either from an Activity or from a root view. It then builds a HintView,
 * attaches it, and binds all three in ListRefreshHelper. The two init methods differ only in where
 * views are looked up. showData switches to the hint page before HintView renders the result.
 */
package com.talvaro.boss8quan.same.delegate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ky.tool.mylibrary.page.StatefulView;
import com.ky.tool.mylibrary.refresh.ListRefreshHelper;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class RefreshPageDelegate extends ListRefreshHelper {
    private HintView hintView;

    public RefreshPageDelegate() {

    }

    public void initView(Activity activity) {
        SwipeRefreshLayout swipeRefreshLayout = ViewUtil.findView(activity, R.id.refresh_layout);
        // The theme color set here is replaced by the later setColorSchemeResources call, so the
        // final colors are reg_red.
        RefreshViewDelegate.setRefreshColors(swipeRefreshLayout);
        hintView = new HintView(activity);
        ViewGroup hintContainer = ViewUtil.findView(activity, R.id.hint);
        hintView.attachTo(hintContainer);
        swipeRefreshLayout.setColorSchemeResources(R.color.reg_red, R.color.reg_red);
        // hintView must exist before bind, because getPage returns it to the helper.
        bind(swipeRefreshLayout, ViewUtil.findView(activity, R.id.rcv), hintView);
        // The page starts on the hint view until data is shown.
        showHintPage();
    }

    public void initViewFromView(View rootView) {
        SwipeRefreshLayout swipeRefreshLayout = ViewUtil.findView(rootView, R.id.refresh_layout);
        RefreshViewDelegate.setRefreshColors(swipeRefreshLayout);
        hintView = new HintView(rootView.getContext());
        ViewGroup hintContainer = ViewUtil.findView(rootView, R.id.hint);
        hintView.attachTo(hintContainer);
        swipeRefreshLayout.setColorSchemeResources(R.color.reg_red, R.color.reg_red);
        bind(swipeRefreshLayout, ViewUtil.findView(rootView, R.id.rcv), hintView);
        showHintPage();
    }

    public void showData(BaseBean baseBean) {
        // The hint page is made visible first, then its text and icon are filled from the result.
        showHintPage();
        hintView.showResult(baseBean);
    }

    @Override
    public StatefulView getPage() {
        return hintView;
    }
    public HintView getHintView() {
        return hintView;
    }
}
