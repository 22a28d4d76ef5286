// Stand-in for the Alibaba Cloud push SDK: the broadcast receiver apps subclass. onReceive turns the
// SDK's broadcasts into the on* calls; the static send* methods broadcast a message or notification
// to the app the way the SDK would (the app's receiver subclass, registered in the manifest, gets it).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    private static int nextId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction(), title = intent.getStringExtra("title"),
                summary = intent.getStringExtra("summary"), id = intent.getStringExtra("msgId");
        @SuppressWarnings("unchecked")
        Map<String, String> extra = (Map<String, String>) intent.getSerializableExtra("extraMap");
        if (ACTION_OPENED.equals(action)) {
            String ext = extra == null ? null : new JSONObject(extra).toString();
            if (intent.getBooleanExtra("noAction", false)) onNotificationClickedWithNoAction(context, title, summary, ext);
            else onNotificationOpened(context, title, summary, ext);
        } else if (ACTION_REMOVED.equals(action)) {
            onNotificationRemoved(context, id);
        } else if ("message".equals(intent.getStringExtra("type"))) {
            onMessage(context, new CPushMessage(id, intent.getStringExtra("appId"), title, intent.getStringExtra("content")));
        } else if (intent.getBooleanExtra("inApp", false)) {
            // In this stub, openType is always 1 and openActivity and openUrl are always null,
            // whereas the SDK passes the values the in-app notification was sent with.
            onNotificationReceivedInApp(context, title, summary, extra, 1, null, null);
        } else {
            onNotification(context, title, summary, extra);
        }
    }

    protected void onMessage(Context context, CPushMessage message) {}

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {}

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {}

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {}

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {}

    protected void onNotificationRemoved(Context context, String messageId) {}

    /** Delivers a custom message (onMessage) to the app's receivers. Returns its message id. */
    public static String sendMessage(Context context, String title, String content) {
        Intent i = intent(context, ACTION_RECEIVE, title, null, null).putExtra("type", "message").putExtra("content", content)
                .putExtra("appId", "stub");
        context.sendBroadcast(i);
        return i.getStringExtra("msgId");
    }

    /** Delivers a notification (onNotification) with its extra parameters. */
    public static void sendNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        context.sendBroadcast(intent(context, ACTION_RECEIVE, title, summary, extraMap).putExtra("type", "notification"));
    }

    /** Reports a tap on a notification (onNotificationOpened). */
    public static void sendNotificationOpened(Context context, String title, String summary, Map<String, String> extraMap) {
        context.sendBroadcast(intent(context, ACTION_OPENED, title, summary, extraMap));
    }

    /** Reports a removed notification (onNotificationRemoved). */
    public static void sendNotificationRemoved(Context context, String messageId) {
        context.sendBroadcast(intent(context, ACTION_REMOVED, null, null, null).putExtra("msgId", messageId));
    }

    private static Intent intent(Context c, String action, String title, String summary, Map<String, String> extra) {
        Intent i = new Intent(action).setPackage(c.getPackageName()).putExtra("title", title).putExtra("summary", summary)
                .putExtra("msgId", String.valueOf(nextId++));
        if (extra != null) i.putExtra("extraMap", new HashMap<>(extra));
        return i;
    }
}
