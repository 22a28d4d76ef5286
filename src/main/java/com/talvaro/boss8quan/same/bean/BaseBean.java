/*
 * Common response envelope that carries msg, res, err, a data payload kept as a raw String, and a
 * time_stamp, with static helpers that turn it into typed objects through ExFuncKt. The list
 * helpers parse with the shared Gson instance and, when the envelope is null or the text is empty,
 * return a new empty ArrayList without parsing.
 */
package com.talvaro.boss8quan.same.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvaro.boss8quan.same.util.ExFuncKt;

import java.util.ArrayList;
import java.util.List;

public class BaseBean {
    public String msg;
    public int res;
    public int err;
    public String data;
    public long time_stamp;

    public BaseBean() {
    }

    public BaseBean(int res, String msg) {
        this.res = res;
        this.msg = msg;
    }

    /**
     * Converting the whole envelope is left to ExFuncKt.fromJson.
     */
    public static <B> B getData(BaseBean baseBean, Class<B> tClass) {
        return ExFuncKt.fromJson(baseBean, tClass);
    }

    public static <B> B getData(String baseBean, Class<B> tClass) {
        return ExFuncKt.fromJson(baseBean, tClass);
    }

    public static <B> List<B> getData(BaseBean baseBean, TypeToken<List<B>> typeToken) {
        if (baseBean != null) {
            String data = baseBean.data;
            if (!TextUtils.isEmpty(data))
                return ExFuncKt.getM_GSON().fromJson(data, typeToken.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Here the argument is the raw JSON text itself, not an envelope.
     */
    public static <B> List<B> getData(String baseBean, TypeToken<List<B>> typeToken) {
        if (!TextUtils.isEmpty(baseBean))
            return ExFuncKt.getM_GSON().fromJson(baseBean, typeToken.getType());
        return new ArrayList<>();
    }
}
