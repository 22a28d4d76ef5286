/*
 * Generic refresh helper over a HintView. It binds a SwipeRefreshLayout, a content view and a hint
 * page, looked up by caller-supplied ids from an Activity or a root view. Every bind, including
 * direct calls, reapplies the theme refresh color after the superclass bind. Subclasses can
 * override createHintView to supply a different HintView, and both bind methods return this for
 * chaining. showData switches to the hint page and renders a BaseBean result when a page is bound.
 */
package com.talvaro.boss8quan.same.delegate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ky.tool.mylibrary.MyApp;
import com.ky.tool.mylibrary.refresh.RefreshHelper;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class RefreshViewDelegate extends RefreshHelper<HintView> {

    public RefreshViewDelegate() {

    }

    /**
     * Static so RefreshPageDelegate can reuse it. A null layout is ignored, so a missing refresh
     * view does not throw here.
     */
    public static void setRefreshColors(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(MyApp.getAppContext(), R.color.theme_color_lighter));
    }

    /**
     * Override point: both bind methods get their page only through this method.
     */
    protected HintView createHintView(Context context) {
        return new HintView(context);
    }

    public RefreshViewDelegate bindViews(Activity activity, int refreshViewId, int hintContainerId, int contentViewId) {
        SwipeRefreshLayout swipeRefreshLayout = ViewUtil.findView(activity, refreshViewId);
        FrameLayout hintContainer = ViewUtil.findView(activity, hintContainerId);
        View contentView = ViewUtil.findView(activity, contentViewId);
        HintView page = createHintView(activity);
        // Without a container the page is still created and bound, but it is never added to the
        // layout.
        if (hintContainer != null)
            page.attachTo(hintContainer);
        bind(swipeRefreshLayout, contentView, page);
        return this;
    }

    /**
     * The context is passed separately and used only to inflate the hint view; views are searched
     * under rootView.
     */
    public RefreshViewDelegate bindViewsFromView(View rootView, Context context, int refreshViewId, int hintContainerId, int contentViewId) {
        SwipeRefreshLayout swipeRefreshLayout = ViewUtil.findView(rootView, refreshViewId);
        FrameLayout hintContainer = ViewUtil.findView(rootView, hintContainerId);
        View contentView = ViewUtil.findView(rootView, contentViewId);
        HintView page = createHintView(context);
        if (hintContainer != null)
            page.attachTo(hintContainer);
        bind(swipeRefreshLayout, contentView, page);
        return this;
    }

    @Override
    public void bind(SwipeRefreshLayout swipeRefreshLayout, View contentView, HintView page) {
        // The superclass binds first, then the colors are applied, so every binding path ends with
        // the theme color.
        super.bind(swipeRefreshLayout, contentView, page);
        setRefreshColors(swipeRefreshLayout);
    }


    public void showData(BaseBean baseBean) {
        showHintPage();
        HintView hintView = getPage();
        // The page is null until a bind has run; then the state switch happens but no result is
        // shown.
        if (hintView != null) {
            hintView.showResult(baseBean);
        }
    }
}
