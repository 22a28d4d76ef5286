// Stand-in for the Umeng analytics SDK: records the calls made to it and does nothing else.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    /** Calls received, e.g. "onEvent:mjgl" or "onPageStart:title". */
    public static final List<String> CALLS = new ArrayList<>();

    public static void setCatchUncaughtExceptions(boolean enabled) { CALLS.add("setCatchUncaughtExceptions:" + enabled); }

    public static void onPageStart(String page) { CALLS.add("onPageStart:" + page); }

    public static void onPageEnd(String page) { CALLS.add("onPageEnd:" + page); }

    public static void onResume(Context context) { CALLS.add("onResume:" + context.getClass().getSimpleName()); }

    public static void onPause(Context context) { CALLS.add("onPause:" + context.getClass().getSimpleName()); }

    public static void onEvent(Context context, String eventId) { CALLS.add("onEvent:" + eventId); }
}
