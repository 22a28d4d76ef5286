// Stand-in for the Alibaba Cloud push SDK: the push channel. Registers the device, binds one account
// (kept, readable by tests through getBoundAccount) and answers callbacks on the main thread.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");
    private boolean registered;
    private String account;

    public void register(Context context, CommonCallback callback) {
        registered = context != null;
        answer(callback, registered, registered ? deviceId : "context is null");
    }

    public void bindAccount(String account, CommonCallback callback) {
        boolean ok = registered && account != null && !account.isEmpty();
        if (ok) this.account = account;
        answer(callback, ok, ok ? account : registered ? "account is empty" : "not registered");
    }

    public void unbindAccount(CommonCallback callback) {
        boolean ok = registered;
        if (ok) account = null;
        answer(callback, ok, ok ? "" : "not registered");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUTDeviceId() {
        return deviceId;
    }

    /** The account bound now, or null. */
    public String getBoundAccount() {
        return account;
    }

    private static void answer(CommonCallback cb, boolean ok, String msg) {
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) cb.onSuccess(msg); else cb.onFailed("-1", msg);
        });
    }
}
