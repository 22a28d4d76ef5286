// Stand-in for the TTLock SDK's log helper.
package com.ttlock.bl.sdk.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("TTLock", String.valueOf(msg));
    }
}
