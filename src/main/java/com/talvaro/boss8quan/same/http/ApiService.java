package com.talvaro.boss8quan.same.http;

import java.util.Map;

import okhttp3.b0;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST("index")
    rx.b_2<b0> postIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    rx.b_2<b0> postFormToUrl(@Url String str, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    rx.b_2<b0> postFormToUrlAlt(@Url String str, @FieldMap Map<String, String> map);
}
