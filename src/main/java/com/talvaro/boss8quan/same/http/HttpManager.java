package com.talvaro.boss8quan.same.http;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.a0;
import okhttp3.u;
import okhttp3.v;
import okhttp3.w;
import okhttp3.y;
import okhttp3.z;

public class HttpManager {
    public static volatile HttpManager instance;
    Handler mainHandler = new Handler();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void uploadFormData(String url, Map<String, Object> map, final HttpCallback httpCallback) {
        v.a_2 builder = new v.a_2();
        builder.a(v.f);
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof String) {
                builder.a(key, value.toString());
            } else if (value instanceof File) {
                File file = (File) value;
                builder.a(key, file.getName(), z.create(u.a("multipart/form-data"), file));
            }
        }
        final v body = builder.a();
        y.b_2 requestBuilder = new y.b_2();
        requestBuilder.b(url);
        requestBuilder.a(body);
        y request = requestBuilder.a();
        w.b_2 clientBuilder = new w.b_2();
        clientBuilder.b(100000L, TimeUnit.MILLISECONDS);
        clientBuilder.c(100000L, TimeUnit.MILLISECONDS);
        clientBuilder.a(100000L, TimeUnit.MILLISECONDS);
        clientBuilder.a().a(request).a(new okhttp3.f() {
            @Override
            public void onFailure(okhttp3.e call, final IOException e) {
                HttpManager.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        httpCallback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.e call, a0 response) throws IOException {
                final String string = response.e().string();
                HttpManager.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        httpCallback.onSuccess(string);
                    }
                });
            }
        });
    }
}
