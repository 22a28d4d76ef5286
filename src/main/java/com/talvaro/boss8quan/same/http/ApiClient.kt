/*
 * Provides one lazily created ApiClient whose apiStores, on first access, builds an OkHttp client
 * with 30-second connect, read and write timeouts. When Constants.ISDEBUG is set it adds
 * body-level request logging to Logcat. It then wraps the client in a Retrofit instance with an
 * RxJava call adapter, based at Constants.SERVER plus "api/index/", and creates the ApiService
 * from it.
 */
package com.talvaro.boss8quan.same.http

import android.util.Log
import com.talvaro.boss8quan.same.constants.Constants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * 接口API实现
 */

class ApiClient private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads racing on first access still get a
         * single ApiClient.
         */
        val instance: ApiClient by lazy { ApiClient() }

    }

    private val tag = "AppClient"

    /**
     * service访问当前的网络请求方法
     */
    val apiStores: ApiService by lazy {
        val httpClient = OkHttpClient.Builder()
        httpClient.connectTimeout(30, TimeUnit.SECONDS)
        httpClient.readTimeout(30, TimeUnit.SECONDS)
        httpClient.writeTimeout(30, TimeUnit.SECONDS)

        //判断是否debug模式
        if (Constants.ISDEBUG) {
            //日志显示级别
            val level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
            //新建log拦截器
            val loggingInterceptor = HttpLoggingInterceptor { message -> Log.i(tag, "AppClient = $message") }
            loggingInterceptor.setLevel(level)
            httpClient.addInterceptor(loggingInterceptor)
        }

        // Retrofit rejects a base URL that does not end in a slash, so the suffix keeps its
        // trailing slash, and relative ApiService paths resolve under it.
        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.SERVER + "api/index/")
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(httpClient.build())
            .build()
        retrofit.create(ApiService::class.java)
    }

}
