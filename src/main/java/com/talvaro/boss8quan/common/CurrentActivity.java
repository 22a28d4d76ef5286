/*
 * Exposes one shared instance whose getCurrentActivity asks AppContext for its current activity
 * and hides the welcome and guide-welcome screens, so callers get either a regular screen or null.
 */
package com.talvaro.boss8quan.common;

import android.app.Activity;

import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.ui.GuideWelcomeActivity;
import com.talvaro.boss8quan.ui.WelcomeActivity;

@SuppressWarnings("WeakerAccess")
public final class CurrentActivity {
    public static final CurrentActivity instance = new CurrentActivity();

    private CurrentActivity() {

    }

    /**
     * 获取当前activity，不包括欢迎页和闪屏页
     *
     * @return activity
     */
    public Activity getCurrentActivity() {
        Activity activity = AppContext.getInstance().getCurrentActivity();
        // Subclasses of either welcome class are excluded too, because instanceof matches them.
        if (activity == null || activity instanceof GuideWelcomeActivity
                || activity instanceof WelcomeActivity) {
            return null;
        } else {
            return activity;
        }
    }
}
