package com.talvaro.boss8quan.same;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ky.tool.mylibrary.MyApp;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.bean.ShareInfoBean;
import com.talvaro.boss8quan.same.util.PushManager;
import com.talvaro.boss8quan.same.view.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: tracks the open activities, starts push after the privacy consent, holds the
 * deep-linked page until a screen can open it, and the venue the door-lock screens work on.
 */
public class AppContext extends MyApp {
    public static AppContext instance;

    private ShareInfoBean shareInfo;
    /** The door-lock screens' venue: a hotel (true) or a café (false), and its site id. */
    private boolean hotel;
    private String siteId;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Push and analytics start only once the user has agreed to the privacy policy. */
    public void initPush() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1011", getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        AnalyticsTool.INSTANCE.initUmeng(this);
        PushManager.getInstance().initCloudPush();
    }

    public Activity getCurrentActivity() {
        List<Activity> list = activityTracker.getActivities();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activityTracker.getActivities()) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityTracker.getActivities())) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activityTracker.getActivities())) {
            activity.finish();
        }
    }

    public void exitApp() {
        finishAllActivities();
    }

    public void startActivity(Class<?> cls) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(new Intent(current, cls));
        }
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    /** Opens the deep-linked page, once, from the screen on top. */
    public void startPendingAction() {
        ShareInfoBean info = shareInfo;
        Activity current = getCurrentActivity();
        if (info == null || current == null) {
            return;
        }
        shareInfo = null;
        Intent intent = WebActivity.IntentFactory.newWebIntentWithToolbar(info.url == null ? "" : info.url, "",
                !"0".equals(info.toolbar));
        if (intent != null) {
            current.startActivity(intent);
        }
    }

    /** After a token error: the screens of the old session close; the caller opens the login. */
    public void resetSession() {
        clearSession();
    }

    public void clearSession() {
        shareInfo = null;
        clearVenue();
        finishAllActivities();
    }

    public void clearVenue() {
        hotel = false;
        siteId = null;
    }

    public void setVenue(boolean hotel, String siteId) {
        this.hotel = hotel;
        this.siteId = siteId;
    }

    public boolean isHotel() {
        return hotel;
    }

    public String getSiteId() {
        return siteId;
    }
}
