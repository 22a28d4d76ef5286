/*
 * Receives the outcome of an asynchronous request: an exception or a result.
 */
package com.talvaro.boss8quan.same.http;

public interface HttpCallback {
    void onFailure(Exception e);

    void onSuccess(Object result);
}
