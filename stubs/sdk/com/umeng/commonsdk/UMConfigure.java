// Stand-in for the Umeng common SDK: records the calls made to it and does nothing else.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    /** Calls received, e.g. "init:1". */
    public static final List<String> CALLS = new ArrayList<>();

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        CALLS.add("submitPolicyGrantResult:" + granted);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        CALLS.add("init:" + deviceType);
    }
}
