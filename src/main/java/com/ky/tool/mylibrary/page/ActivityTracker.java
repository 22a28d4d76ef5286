/*
 * Tracks activities through application lifecycle callbacks. Each created activity is added to a
 * lazily created list and removed when it is destroyed. startedCount rises on start and falls on
 * stop. The callbacks only run once this is registered with the Application.
 */
package com.ky.tool.mylibrary.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks{
    private int startedCount = 0;
    private List<Activity> activities;
    /**
     * The list is created on first use, so this never returns null.
     */
    public List<Activity> getActivities(){
        if(activities==null){
            activities = new ArrayList<>();
        }
        return activities;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        getActivities().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts activities between start and stop; e.g. two started and one stopped gives 1.
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getActivities().remove(activity);
    }
}
