/*
 * Reports whether any entry in the ActivityManager's running-services list, requested with a limit
 * of Integer.MAX_VALUE, has a component class name equal to className.
 */
package com.ky.tool.mylibrary.tool;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
