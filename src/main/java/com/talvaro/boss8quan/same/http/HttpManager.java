/*
 * Lazily created singleton that sends multipart form data with OkHttp and reports the outcome
 * through a Handler, so HttpCallback methods run on the thread that owns that Handler. Map values
 * that are Strings become plain fields, Files become file parts, and values of any other type are
 * left out of the request.
 */
package com.talvaro.boss8quan.same.http;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {
    public static volatile HttpManager instance;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * first calls getInstance; that thread must have a Looper or construction throws.
     */
    Handler mainHandler = new Handler();

    private HttpManager() {
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the synchronized block see
     * a fully built instance, and the inner null check stops two threads from both creating one.
     */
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
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof String) {
                builder.addFormDataPart(key, value.toString());
            } else if (value instanceof File) {
                File file = (File) value;
                // Each file part uses the file's name as its filename and the generic
                // multipart/form-data content type.
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        final MultipartBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Each timeout is 100000 ms, that is 100 seconds; a new client is built on every call, so
        // these settings apply only to this request.
        clientBuilder.readTimeout(100000L, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(100000L, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(100000L, TimeUnit.MILLISECONDS);
        clientBuilder.build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                HttpManager.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        httpCallback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body is read fully here on OkHttp's background thread, since string() blocks
                // and a body can be read only once; responses with any HTTP status, not just 2xx,
                // reach onSuccess.
                final String string = response.body().string();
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
