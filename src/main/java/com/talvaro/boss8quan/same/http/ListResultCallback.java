package com.talvaro.boss8quan.same.http;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.bean.BaseBean;

public interface ListResultCallback {
    void onRequestSuccess(BaseBean baseBean, int type, ListMethod listMethod);

    void onRequestError(boolean flag, BaseBean baseBean, int type, ListMethod listMethod);

    void onRequestStart(int type, ListMethod listMethod, boolean flag, String message);

    void onUserStateChanged(boolean flag, int type);

    void onRequestFinish(boolean flag, int type, ListMethod listMethod);

    void onTokenError(boolean flag, int type);
}
