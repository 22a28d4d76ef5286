/*
 * Receives Alibaba Cloud push callbacks. Messages and notifications are logged and forwarded to
 * PushManager, opened notifications are parsed into ReceiverWebBean, and the other callbacks only
 * write a log line under REC_TAG.
 */
package com.talvaro.boss8quan.same.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.talvaro.boss8quan.same.bean.ReceiverWebBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.PushManager;
import com.talvaro.boss8quan.same.util.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class AliReceiver extends MessageReceiver {
	// 消息接收部分的LOG_TAG
	public static final String REC_TAG = "receiver";

	@Override
	public void onMessage(Context context, CPushMessage cPushMessage) {
		// Any exception from logging or from PushManager is caught and logged here, so it does not
		// propagate out of onMessage.
		try {
			Logger.logWithTag(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + "--" + cPushMessage.getAppId() + "---" + cPushMessage.getContent() + "--" + cPushMessage.getMessageId());
			PushManager.getInstance().onMessageReceived(context, cPushMessage);
		} catch (Exception e) {
			Logger.logWithTag(REC_TAG, e.toString());
		}
	}

	@Override
	public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
		// Every extra key and value is logged, then only the data entry goes to
		// PushManager.handleMessage; a map without a data key passes null.
		if (extraMap != null) {
			Iterator iterator = extraMap.entrySet().iterator();

			while (iterator.hasNext()) {
				Entry<String, String> entry = (Entry) iterator.next();
				Logger.logWithTag(REC_TAG, "@Get diy param : Key=" + (String) entry.getKey() + " , Value=" + (String) entry.getValue());
			}
			PushManager.getInstance().handleMessage(context, extraMap.get("data"));
		} else {
			Logger.logWithTag(REC_TAG, "@收到通知" + " && " + "自定义消息为空");
		}

		// Logged in both branches, after the extras are handled.
		Logger.logWithTag(REC_TAG, "收到一条推送通知 ： " + title);
	}


	@Override
	protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
		Logger.logWithTag(REC_TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
	}

	@Override
	public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
		// The device IDs are read only for this log line.
		CloudPushService pushService = PushServiceFactory.getCloudPushService();

		Logger.logWithTag(REC_TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap + ":" + pushService.getDeviceId() + ":" + pushService.getUTDeviceId());
        // Here the extras arrive as one JSON string, unlike the Map in onNotification, and
        // fromJson turns them into a ReceiverWebBean.
        ReceiverWebBean receiverWebBean = ExFuncKt.fromJson(extraMap,ReceiverWebBean.class);
        // msg_type is matched as a string; neither 113 nor any other value triggers action beyond
        // the log.
        switch (receiverWebBean.msg_type) {
            case "113":
                break;
        }

	}

	@Override
	protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
		Logger.logWithTag(REC_TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
	}

	@Override
	public void onNotificationRemoved(Context context, String messageId) {
		Logger.logWithTag(REC_TAG, "onNotificationRemoved ： " + messageId);
	}


}
