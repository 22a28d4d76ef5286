/*
 * Sets the static instance in onCreate and registers its ActivityTracker for lifecycle callbacks.
 * Both static accessors read that instance.
 */
package com.ky.tool.mylibrary;

import android.app.Application;
import android.content.Context;

import com.ky.tool.mylibrary.page.ActivityTracker;

/**
 * Library base Application: holds the running instance and tracks the live activities.
 */
public class MyApp extends Application {
    public static MyApp instance;
    protected final ActivityTracker activityTracker = new ActivityTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(activityTracker);
    }

    public static Context getAppContext() {
        // Needs onCreate to have run first, because instance is null before that.
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }
}
