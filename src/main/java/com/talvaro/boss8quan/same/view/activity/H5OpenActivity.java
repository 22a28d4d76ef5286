/*
 * Receives an incoming link, stores its share details in the app context, and then hands off to
 * the running main screen or to the welcome screen. handleDeepLink runs from initView, so the
 * activity finishes during its own view setup.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.ShareInfoBean;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.ui.WelcomeActivity;

public class H5OpenActivity extends BaseKTAct {

    private void handleDeepLink() {

        Intent intent = getIntent();
        String url;
        // Intents without the view action, or without data, store nothing but still reach the
        // hand-off below.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            //从打开链接的查询参数中取出分享信息
            Log.e("startAction", "into nextAction ACTION_VIEW");
            Uri data = intent.getData();
            if (data != null) {
                Log.e("startAction", "into nextAction uri != null");
                url = data.getQueryParameter("url");
                String toolbar = data.getQueryParameter("toolbar");
                String type = data.getQueryParameter("type");

                // Each of the three query parameters is null when it is absent from the link.
                ShareInfoBean shareInfoBean = new ShareInfoBean(url, toolbar, type);

                AppContext.getInstance().setShareInfo(shareInfoBean);
            }


        }
        // If MainActivity is alive, the stored action starts now. Otherwise the welcome screen is
        // launched.
        if (AppContext.getInstance().findActivity(MainActivity.class) != null) {
            Log.e("startAction", "into nextAction startAction");
            AppContext.getInstance().startPendingAction();
        } else {
            startIntentSafely(new Intent(getHostActivity(), WelcomeActivity.class));
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_open;
    }

    @Override
    protected void initView() {
        Log.e("startAction", "into initView");
        handleDeepLink();
    }
}
