// Stand-in for the Tencent QQ open SDK: QQ / Qzone sharing. A share is recorded in SHARES (a copy of
// its parameters plus "target" = "qq" or "qzone") and reported done to the listener on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103, REQUEST_QZONE_SHARE = 10104;
    public static final List<Bundle> SHARES = new ArrayList<>();
    private static boolean permissionGranted;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return appId == null || context == null ? null : new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", activity, params, listener);
    }

    private void share(String target, Activity activity, Bundle params, IUiListener listener) {
        // This stub starts no QQ activity and answers the listener itself on the main thread, with
        // {"ret":0} on success, where the real SDK hands the share to the QQ app and reports back
        // through onActivityResultData.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!permissionGranted) {
                listener.onError(new UiError(-6, "permission not granted", "setIsPermissionGranted(true) first"));
            } else if (activity == null || params.getString("targetUrl") == null) {
                listener.onError(new UiError(-5, "bad params", "activity and targetUrl are required"));
            } else {
                Bundle b = new Bundle(params);
                b.putString("target", target);
                b.putString("appId", appId);
                SHARES.add(b);
                listener.onComplete(result(null));
            }
        });
    }

    /** Hands a share activity's result to the listener; false when the request is not a share. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) return false;
        if (resultCode == Activity.RESULT_CANCELED) listener.onCancel();
        else listener.onComplete(result(data == null ? null : data.getStringExtra("key_response")));
        return true;
    }

    private static JSONObject result(String json) {
        try {
            return json == null ? new JSONObject().put("ret", 0) : new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
