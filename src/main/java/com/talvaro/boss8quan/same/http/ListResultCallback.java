/*
 * Callback set for list requests: hooks for start and finish, plus success, error, token-error and
 * user-state events, each tagged with the request type and, mostly, the ListMethod.
 */
package com.talvaro.boss8quan.same.http;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.bean.BaseBean;

public interface ListResultCallback {
    void onRequestSuccess(BaseBean baseBean, int type, ListMethod listMethod);

    void onRequestError(boolean showLoading, BaseBean baseBean, int type, ListMethod listMethod);

    void onRequestStart(int type, ListMethod listMethod, boolean showLoading, String message);

    void onUserStateChanged(boolean showLoading, int type);

    void onRequestFinish(boolean showLoading, int type, ListMethod listMethod);

    void onTokenError(boolean showLoading, int type);
}
