// Stand-in for the Alibaba Cloud push SDK: result callback of register/bind/unbind.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
