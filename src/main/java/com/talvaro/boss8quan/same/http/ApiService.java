/*
 * Retrofit interface whose three methods each send a form-encoded POST built from the given field
 * map and return the raw response body as an Rx Observable.
 */
package com.talvaro.boss8quan.same.http;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Posts to the path index relative to the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("index")
    Observable<ResponseBody> postIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postFormToUrl(@Url String str, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postFormToUrlAlt(@Url String str, @FieldMap Map<String, String> map);
}
