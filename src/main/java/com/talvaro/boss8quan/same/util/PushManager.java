/*
 * Receives messages from CloudPushService and turns them into user prompts. A lazily created
 * singleton registers the push channel and binds the stored phone number as its account; each
 * incoming message goes through handleMessage, which parses the JSON and branches on msg_type. For
 * the three request types it either posts a notification and forwards a ReceiverBean to the
 * current BaseKTAct when the app is in the background, or shows a non-cancelable dialog whose two
 * buttons send "1" or "0" to the server through Rx requests that share one CompositeSubscription.
 * Any other type only posts a notification that opens PushActivity.
 */
package com.talvaro.boss8quan.same.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.ky.tool.mylibrary.MyApp;
import com.ky.tool.mylibrary.tool.DialogHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.CurrentActivity;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.AuthBean;
import com.talvaro.boss8quan.same.bean.MessageBean;
import com.talvaro.boss8quan.same.bean.ReceiverBean;
import com.talvaro.boss8quan.same.bean.ReceiverMessageBean;
import com.talvaro.boss8quan.same.bean.ReceiverRestartBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.http.ApiClient;
import com.talvaro.boss8quan.same.http.ApiRequestHelper;
import com.talvaro.boss8quan.same.http.ApiService;
import com.talvaro.boss8quan.same.view.activity.PushActivity;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class PushManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile PushManager instance = null;
    /**
     * Null until initCloudPush runs; unbindAccount does nothing before that.
     */
    private CloudPushService cloudPushService = null;
    /**
     * Holds pending requests and is created lazily in subscribeRequest.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private PushManager() {
        // Initializes the push SDK with the application context as soon as the singleton is built.
        PushServiceFactory.init(AppContext.getContext());
    }

    public static PushManager getInstance() {
        if (instance==null){
            synchronized (PushManager.class){
                if (instance==null){
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public <T> T parseBody(JSONObject jsonObject, Class<T> tClass) {
        // Expects the payload under "msg" as Base64 text that holds JSON; optString yields "" when
        // the key is missing.
        String body = jsonObject.optString("msg");
        T t = null;
        try {
            // The decoded bytes become a String in the platform default charset before JSON
            // parsing; any failure along this path leaves t null.
            body = new String(Base64.decode(body, Base64.DEFAULT));
            t = ExFuncKt.fromJson(body, tClass);
        } catch (Exception e) {
            // 消息体无法解析时返回null
        }
        return t;
    }

    /**
     * 初始化推送通道
     */
    public void initCloudPush() {
        // Init runs again here, then the service is fetched and registered; the register callbacks
        // only log the outcome.
        PushServiceFactory.init(AppContext.getContext());
        cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.register(AppContext.getContext(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.log("init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.log("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 处理收到的推送消息
     */
    public void onMessageReceived(Context context, CPushMessage message) {
        // The content string is the JSON that handleMessage parses.
        String content = message.getContent();
        handleMessage(context, content);
    }

    /**
     * 处理自定义消息
     */
    public void handleMessage(Context context, String content) {
        JSONObject msgObj = null;
        try {
            msgObj = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON is logged and dropped.
        if (msgObj == null) return;
        final String msgType = msgObj.optString("msg_type");
        Log.e("showNotificationManager", "msg_type:" + msgType);
        ReceiverBean receiverBean;
        // Types "210", "211" and "112" either prompt at once and return (foreground) or notify and
        // fall through to notifyActivity (background); every path that reaches break has set
        // receiverBean.
        switch (msgType) {
            case "210": {
                // The body comes from the Base64 "msg" field; an unreadable one ends handling.
                final ReceiverMessageBean messageBean = parseBody(msgObj, ReceiverMessageBean.class);
                if (messageBean == null) return;
                messageBean.msg_type = msgType;
                if (isAppInBackground(context)) {
                    Intent intent = buildActivityIntent();
                    intent.putExtra("msg_type", "210");
                    intent.putExtra("author", messageBean);
                    // The notification shows the request note, and tapping it reopens the current
                    // screen with the bean as the "author" extra.
                    showNotification(context, "申请理由："+messageBean.au_note, intent);
                    receiverBean = new ReceiverBean("210", messageBean);
                } else {
                    showMessageDialog(messageBean);
                    return;
                }
                break;
            }
            case "211": {
                // Unlike "210", a null body doesn't stop handling here: in the background the
                // notification is still posted with a null bean, while showRestartDialog and
                // sendRestartResult return early on null.
                ReceiverRestartBean authBean = parseBody(msgObj, ReceiverRestartBean.class);
                if (isAppInBackground(context)) {
                    Intent intent = buildActivityIntent();
                    intent.putExtra("msg_type", "211");
                    showNotification(context, "重启计费服务端", intent);
                    receiverBean = new ReceiverBean("211", authBean);
                } else {
                    showRestartDialog(authBean);
                    return;
                }
                break;
            }
            case "112": {
                // This type is parsed from the whole message, not from the Base64 "msg" field; its
                // msg member holds a nested AuthBean with the note, key and URL.
                AuthBean authBean = ExFuncKt.fromJson(content, AuthBean.class);
                if (authBean == null || authBean.msg == null) return;
                authBean.msg_type = msgType;
                if (isAppInBackground(context)) {
                    Intent intent = buildActivityIntent();
                    intent.putExtra("msg_type", "112");
                    intent.putExtra("author", authBean);
                    showNotification(context, ((AuthBean) authBean.msg).au_note, intent);
                    receiverBean = new ReceiverBean("112", authBean);
                } else {
                    showAuthDialog(authBean);
                    return;
                }
                break;
            }
            default: {
                // Other types read "msg" as plain JSON, not Base64, and only post a notification
                // that opens PushActivity, unless the do-not-disturb window is on.
                if (SettingsNotifier.getInstance().isQuiet()) return;
                MessageBean messageBean = ExFuncKt.fromJson(msgObj.optString("msg"), MessageBean.class);
                if (messageBean == null) return;
                Intent intent = new Intent(context, PushActivity.class);
                // PushActivity gets the type as an int and the raw "msg" JSON string as data.
                intent.putExtra("msg_type", Integer.parseInt(msgType));
                intent.putExtra("data", msgObj.optString("msg"));
                showNotification(context, messageBean.content, intent);
                return;
            }
        }
        // Reached only from the background branches of the three request types.
        notifyActivity(receiverBean);
    }

    /**
     * 绑定推送账号
     */
    public void bindAccount(CommonCallback callback) {
        // Initializes and registers the channel on every bind, so cloudPushService is set before
        // it is used below.
        initCloudPush();
        String phone = UserDelegate.Companion.getInstance().getPhone();
        // Without a stored phone number no account is bound and the callback is never called.
        if (TextUtils.isEmpty(phone)) return;
        Log.d("device", "device:" + cloudPushService.getDeviceId() + "phone:" + phone);
        cloudPushService.bindAccount(phone, callback);
    }

    private void showDialog(androidx.appcompat.app.AlertDialog.Builder builder) {
        // Non-cancelable, so back presses and outside taps can't dismiss it; the user must pick
        // one of the two buttons.
        builder.setCancelable(false);
        DialogHelper.showDialog(builder);
    }

    public void showAuthDialog(final AuthBean authBean) {
        // Shown on the activity tracked by CurrentActivity; the first button sends "1" and the
        // second "0" to the au_url from the nested bean.
        showDialog(DialogHelper.createConfirmDialogBuilder(
                CurrentActivity.instance.getCurrentActivity(), "提示",
                ((AuthBean) authBean.msg).au_note, "授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendAuthResult(authBean, "1");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendAuthResult(authBean, "0");
                    }
                }));
    }

    public void showMessageDialog(final ReceiverMessageBean messageBean) {
        // Same two-button form; the answer goes out through sendMessageResult as is_login.
        showDialog(DialogHelper.createConfirmDialogBuilder(
                CurrentActivity.instance.getCurrentActivity(), "提示",
                "申请理由："+messageBean.au_note, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendMessageResult(messageBean, "1");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendMessageResult(messageBean, "0");
                    }
                }));
    }

    public void showRestartDialog(final ReceiverRestartBean restartBean) {
        // A body that failed to parse shows nothing.
        if (restartBean==null)return;
        showDialog(DialogHelper.createConfirmDialogBuilder(
                CurrentActivity.instance.getCurrentActivity(), "重启计费服务端",
                restartBean.au_note, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendRestartResult(restartBean, "1");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendRestartResult(restartBean, "0");
                    }
                }));
    }

    private void sendAuthResult(AuthBean authBean, String is_login) {
        ApiService apiService = ApiClient.Companion.getInstance().getApiStores();
        // au_url must contain a '?' followed by key=value pairs, since index [1] of each split is
        // read; e.g. a URL ending in "?site=5&uid=9" yields {site=5, uid=9}.
        String[] params = ((AuthBean) authBean.msg).au_url.split("\\?")[1].split("&");
        Map<String, String> resparam = new HashMap<>();
        for (String param : params) {
            String strings[] = param.split("=");
            resparam.put(strings[0], strings[1]);
        }
        // TreeMap keeps the keys sorted, which fixes the order of the signed string; URL
        // parameters are put last, so one that shares a name with a fixed field replaces it.
        Map<String, String> signParam = new TreeMap<>();
        signParam.put("res", is_login);
        signParam.put("vcode", "0");
        signParam.put("au_key", ((AuthBean) authBean.msg).au_key);
        // The timestamp is in whole seconds.
        signParam.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        for (String key : resparam.keySet()) {
            signParam.put(key, resparam.get(key));
        }
        Logger.log(signParam.toString());
        // Example: {au_key=k, res=1, timestamp=123, vcode=0} joins to
        // "au_key=k&res=1&timestamp=123&vcode=0". URL parameters are sorted in with these.
        StringBuilder salt = new StringBuilder();
        for (String signParamKey : signParam.keySet()) {
            if (!TextUtils.isEmpty(salt.toString())) {
                salt.append("&");
            }
            salt.append(signParamKey).append("=").append(signParam.get(signParamKey));
        }
        try {
            Logger.log(salt.toString());
            // The signature covers the URL's own parameters even though they are then taken out of
            // the body; a fixed field that a URL parameter replaced is taken out with them.
            signParam.put("signature", Md5Util.hashSign(salt.toString()));
            // url中已带的参数不再重复提交
            for (Object key : resparam.keySet()) {
                signParam.remove(String.valueOf(key));
            }
            // The remaining form goes to the full au_url, query included.
            rx.Observable<ResponseBody> request = apiService.postFormToUrl(((AuthBean) authBean.msg).au_url, signParam);

            subscribeRequest(request, new rx.Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                    Logger.log("请求结束");
                    // remove also unsubscribes this subscriber, taking it out of the shared
                    // container.
                    subscriptions.remove(this);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(e.getMessage());
                    subscriptions.remove(this);
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // Shows the "msg" field of the JSON response as a toast; an unreadable
                        // body is only logged.
                        ToastUtil.showShort(new JSONObject(responseBody.string()).optString("msg"));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void sendMessageResult(ReceiverMessageBean messageBean, String is_login) {
        Map<String, String> params = new HashMap<>();
        params.put("is_login", is_login);
        params.put("au_key", messageBean.au_key);
        // ApiRequestHelper.buildParams wraps the two fields with the stored phone number before
        // they are posted to postIndex.
        params = ApiRequestHelper.INSTANCE.buildParams(47, params, UserDelegate.Companion.getInstance().getPhone());
        ApiService apiService = ApiClient.Companion.getInstance().getApiStores();
        rx.Observable<ResponseBody> request = apiService.postIndex(params);

        subscribeRequest(request, new rx.Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                Logger.log("请求结束");
                subscriptions.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
                subscriptions.remove(this);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The response goes through ApiRequestHelper.parseResponse and only its msg is
                    // shown; a parse error is only logged.
                    ToastUtil.showShort(ApiRequestHelper.INSTANCE.parseResponse(responseBody.string()).msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void sendRestartResult(ReceiverRestartBean messageBean, String is_login) {
        if(messageBean==null)return;
        Map<String, String> params = new HashMap<>();
        params.put("au_key", messageBean.au_key);
        // site_id is sent under the name "code", and the button's answer as "res".
        params.put("code", messageBean.site_id);
        params.put("res", is_login);
        sendRequest(messageBean.au_url,params);
    }

    private void sendRequest(String url, Map<String, String> params) {
        // An empty URL sends nothing.
        if(TextUtils.isEmpty(url))return;
        ApiService apiService = ApiClient.Companion.getInstance().getApiStores();
        rx.Observable<ResponseBody> request = apiService.postFormToUrlAlt(url, params);

        subscribeRequest(request, new rx.Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                Logger.log("请求结束");
                subscriptions.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
                subscriptions.remove(this);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    ToastUtil.showShort(ApiRequestHelper.INSTANCE.parseResponse(responseBody.string()).msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All requests share one container; each request's callbacks remove only its own subscription.
     */
    private void subscribeRequest(rx.Observable<ResponseBody> request, rx.Subscriber<ResponseBody> subscriber) {
        // A new container replaces the old one whenever nothing is pending in it.
        if (subscriptions == null || !subscriptions.hasSubscriptions()) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscriber);
        // Network work runs on the IO scheduler and callbacks run on the main thread, where the
        // toasts in onNext must run.
        request.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 应用是否在后台运行
     *
     * @param context 当前页面对应的上下文
     * @return true 应用在后台运行或没有当前页面, false 应用在前台运行
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches the app's own process by package name; an importance other than FOREGROUND,
            // or no tracked activity, counts as background.
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || CurrentActivity.instance.getCurrentActivity() == null;
            }
        }
        // If the process isn't listed at all, the app is treated as foreground.
        return false;
    }

    /**
     * Reopens the class of the current Activity, or the app's launcher when none is tracked.
     */
    private Intent buildActivityIntent() {
        Activity activity = CurrentActivity.instance.getCurrentActivity();
        if (activity != null) {
            // The class is reopened from the application context; showNotification adds
            // FLAG_ACTIVITY_NEW_TASK, which starting an activity from outside an activity context
            // requires.
            return new Intent(MyApp.getContext().getApplicationContext(), activity.getClass());
        }
        // No screen open: the notification starts the app from its launcher.
        return MyApp.getContext().getPackageManager().getLaunchIntentForPackage(MyApp.getContext().getPackageName());
    }

    private void notifyActivity(ReceiverBean receiverBean) {
        Activity activity = CurrentActivity.instance.getCurrentActivity();
        // Only BaseKTAct screens receive the bean; any other current activity ignores it.
        if (activity != null && activity instanceof BaseKTAct) {
            ((BaseKTAct) activity).handleReceiverMessage(receiverBean);
        }
    }

    /**
     * 显示通知栏点击跳转到指定Activity
     */
    public static void showNotification(Context context, String content, Intent intent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        androidx.core.app.NotificationCompat.Builder notification = new androidx.core.app.NotificationCompat.Builder(context);

        // NEW_TASK allows the launch from a non-activity context; SINGLE_TOP reuses the activity
        // if it is already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A random request code gives each PendingIntent its own identity, so one notification's
        // extras don't overwrite another's; FLAG_CANCEL_CURRENT drops any matching older one and
        // FLAG_IMMUTABLE bars later changes.
        final PendingIntent pendingIntent = PendingIntent
                .getActivity(context.getApplicationContext(),
                        UUID.randomUUID().hashCode(), intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The title is the app's label resource.
        notification.setContentTitle(context.getString(context.getApplicationInfo().labelRes));
        notification.setContentText(content);
        notification.setSmallIcon(R.mipmap.ic_logo);
        // 2 here and -1 below are the library's PRIORITY_MAX and DEFAULT_ALL values: top priority
        // with default sound, vibration and lights.
        notification.setPriority(2);
        notification.setAutoCancel(true);
        // On Android 8 and later the notification appears only if a channel with this id has been
        // created.
        notification.setChannelId("1011");
        notification.setContentIntent(pendingIntent);
        notification.setDefaults(-1);

        Notification note = notification.build();

        // The fixed id 0 makes each new notification replace the previous one, and
        // cancelNotification removes it by the same id.
        manager.notify(0, note);
    }

    /**
     * 取消通知
     */
    public static synchronized void cancelNotification(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(0);
    }

    public void unbindAccount() {
        if (cloudPushService == null) return;
        // Success is only logged; failure is ignored.
        cloudPushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.log("解除绑定号码成功");
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }
}
