/*
 * Closes the given activity by calling finish on it.
 */
package com.ky.tool.mylibrary.tool;

import android.app.Activity;

public class ActivityTool {

    public static void closeActivity(Activity activity) {
        activity.finish();
    }
}
