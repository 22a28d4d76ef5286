/*
 * Shares a ShareBean to QQ or Qzone through the Tencent SDK: callers get the singleton, create a
 * Tencent with createTencent, then call shareToQq or shareToQzone from an Activity. Each share
 * gets a new QqShareListener, which shows a toast and posts event code 109 through
 * RxSubscriptionHolder on success with payload "2" and on cancel with an empty payload, while an
 * error only logs and shows the SDK's code and message.
 */
package com.talvaro.boss8quan.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.ShareBean;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 分享帮助类
 */

public class ShareHelper {

    //模式采用单例模式
    private static ShareHelper instance;

    /**
     * Double-checked creation; the class has no instance fields, so the instance only serves as a
     * handle for the share methods.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    public static class QqShareListener implements IUiListener {
        /**
         * The context is accepted but not stored.
         */
        public QqShareListener(Context context) {
        }


        void handleResult(JSONObject result) {
            ToastUtil.showResource(R.string.share_success);
            Logger.log("\u5206\u4eab", result.toString());
            // 通知分享结果
            RxSubscriptionHolder.Companion.post(109, "2");
        }

        @Override
        public void onCancel() {
            Logger.log("\u5206\u4eab", "\u53d6\u6d88\u5206\u4eab");
            RxSubscriptionHolder.Companion.post(109, "");
        }

        @Override
        public void onComplete(Object response) {
            // The SDK response is cast to JSONObject; any other type throws ClassCastException.
            handleResult((JSONObject) response);
        }

        @Override
        public void onError(UiError e) {
            // No event 109 is posted on error, so code waiting for a share result gets nothing.
            Logger.log("\u5206\u4eab", "\u5206\u4eab\u62a5\u9519");
            ToastUtil.showShort("code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onWarning(int p0) {
        }

    }

    /**
     * 创建腾讯的api
     * @return 腾讯
     */
    public Tencent createTencent (){
        // Each call creates an instance with the app id given here and the application context,
        // then marks permission as granted through a static SDK setting.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                AppContext.getInstance());
        Tencent.setIsPermissionGranted(true);
        return tencent;
    }

    /**
     * qq分享
     * @param activity  此处不可为app
     * @param tencent   腾讯实例
     * @param shareBean 分享的实体
     */
    public void shareToQq(Activity activity, Tencent tencent, ShareBean shareBean) {
        final Bundle params = new Bundle();
        // The suffix is appended as plain text, so url must already carry a query string for
        // "&app=2" to read as a parameter.
        params.putString("targetUrl", shareBean.url + "&app=2"); //跳转地址
        params.putString("title", shareBean.title);  //分享标题
        params.putString("imageUrl", shareBean.img);  //图片地址
        params.putString("summary", shareBean.describe);  //摘要内容
        tencent.shareToQQ(activity, params, new QqShareListener(activity));
    }

    /**
     * Qzone分享
     * @param activity  此处不可为app
     * @param tencent   腾讯实例
     * @param shareBean 分享的实体
     */
    public void shareToQzone(Activity activity, Tencent tencent, ShareBean shareBean) {
        final Bundle params = new Bundle();
        params.putString("title", shareBean.title);
        params.putString("summary", shareBean.describe);
        params.putString("targetUrl", shareBean.url + "&app=2");
        // Qzone takes imageUrl as a list, so the single image is wrapped in one.
        ArrayList<String> images = new ArrayList<>();
        images.add(shareBean.img);
        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, new QqShareListener(activity));
    }

}
