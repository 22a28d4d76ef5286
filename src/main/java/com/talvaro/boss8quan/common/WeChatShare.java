package com.talvaro.boss8quan.common;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvaro.boss8quan.same.bean.ShareBean;
import com.talvaro.boss8quan.same.util.ToastUtil;

/**
 * 微信分享: a web page to a chat or to the moments; WXEntryActivity gets WeChat's answer.
 */
public class WeChatShare {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final WeChatShare instance = new WeChatShare();

    public static WeChatShare getInstance() {
        return instance;
    }

    /** The WeChat api registered with the app id, or null (with a toast) when WeChat is not installed. */
    public IWXAPI createWxApi(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showMessage("请先安装微信");
            return null;
        }
        api.registerApp(APP_ID);
        return api;
    }

    /** timeline: true to the moments, false to a chat. */
    public void shareWebpage(IWXAPI api, boolean timeline, ShareBean shareBean) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareBean.url));
        message.title = shareBean.title;
        message.description = shareBean.describe;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
