/*
 * Shows one site's payment-management status and lets the user open that site's web page or move
 * on to the manager-switch screen. onIntentReceived stores siteId, initView builds stateDelegate
 * over the show_vg overlay, and every onResume calls loadSettings to send request 49. The three
 * request callbacks for 49 share the show_vg overlay: start shows it with a loading state, success
 * hides it and fills tvState, and error keeps it up with the delegate's error state. Tapping the
 * overlay's page retries the load. The click handler reads the settings kept by the last
 * successful response. initListener dereferences stateDelegate, so it relies on initView having
 * run first.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.OpenAccountSetingsBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class OnlineManagerActivity extends HttpActivity {
    @BindView(R.id.state)
    TextView tvState;
    @BindView(R.id.show_vg)
    FrameLayout show_vg;

    /**
     * Taken from the intent's "site_id" extra. It is sent with request 49 and forwarded to
     * SwitchManagerActivity, and when it is empty the delegate's isEmpty returns true.
     */
    String siteId;
    /**
     * Holds the last parsed response and stays null until request 49 succeeds. Both buttons in
     * onClick do nothing while it is null.
     */
    private OpenAccountSetingsBean settings;
    /**
     * Drives the loading and placeholder states shown inside show_vg. It is created in initView.
     */
    private RefreshViewDelegate stateDelegate;

    /**
     * Requests the settings for siteId. Calling it from onResume refreshes
     * the data whenever the screen returns to the front.
     */
    private void loadSettings() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("phone", UserDelegate.Companion.getInstance().getPhone());
        stringStringMap.put("site_id", siteId);
        // Request id 49 is the value the start, success and error callbacks below test for.
        request(49, stringStringMap, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int i, ListMethod listMethod, boolean b, String s) {
        super.onRequestStart(i, listMethod, b, s);
        // The overlay is made visible before showing the loading state, so the loading state can
        // be seen while the request runs.
        if (i == 49) {
            show_vg.setVisibility(View.VISIBLE);
            stateDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int i, ListMethod listMethod) {
        if (i == 49) {
            show_vg.setVisibility(View.GONE);
            // If parsing yields null, settings is overwritten with null before the return. The
            // buttons then go inactive, although tvState keeps its earlier text.
            settings = BaseBean.getData(baseBean, OpenAccountSetingsBean.class);
            if (settings == null) return;
            tvState.setText(settings.title);
            // The colour is applied only when it is non-empty. It must be a string that
            // Color.parseColor accepts, such as "#RRGGBB".
            if (!TextUtils.isEmpty(settings.colour)) {
                tvState.setTextColor(Color.parseColor(settings.colour));
            }
        }
    }

    @Override
    public void onRequestError(boolean isDiy, BaseBean baseBean, int i, ListMethod listMethod) {
        super.onRequestError(isDiy, baseBean, i, listMethod);
        if (i == 49) {
            // On failure the overlay stays up, and the delegate renders the failed response in its
            // placeholder, whose page retries when tapped.
            show_vg.setVisibility(View.VISIBLE);
            stateDelegate.showData(baseBean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // Stays null when the extra is absent. isEmpty then reports empty.
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_manager;
    }

    @OnClick({R.id.open_url, R.id.tv_switch_manager})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            default:
                break;
            case R.id.open_url:
                // Needs a loaded response with a non-empty url. The web page is opened with an
                // empty title.
                if (settings == null || TextUtils.isEmpty(settings.url)) return;
                intent = WebActivity.IntentFactory.newWebIntent(settings.url, "");
                startIntentSafely(intent);
                break;
            case R.id.tv_switch_manager:
                if (settings == null) return;
                // A non-empty toast takes precedence: the message is shown and the switch screen
                // is not opened.
                if (!TextUtils.isEmpty(settings.toast)) {
                    ToastUtil.showMessage(settings.toast);
                } else {
                    intent = new Intent(OnlineManagerActivity.this, SwitchManagerActivity.class);
                    // The same site_id is forwarded, so the next screen works on the same site.
                    intent.putExtra("site_id", siteId);
                    startIntentSafely(intent);
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including the first start, so the status is
        // refetched after coming back from the web page or the switch screen.
        loadSettings();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The placeholder page acts as a retry button by sending request 49 again.
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSettings();
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("支付管理");
        // Emptiness is tied to a missing siteId rather than to the response contents.
        stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
        // Binds the delegate to the show_vg container and its default_placeholder child.
        stateDelegate.bindViews(this, 0, R.id.show_vg, R.id.default_placeholder);
    }
}
