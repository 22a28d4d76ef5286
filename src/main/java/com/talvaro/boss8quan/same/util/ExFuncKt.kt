/*
 * Shared helpers: JSON parsing through one lazily created Gson that returns null for null or blank
 * input, a ListRequester shortcut that sends request 63 with a phone map, and a null-safe site_id
 * check.
 */
@file:JvmName("ExFuncKt")

package com.talvaro.boss8quan.same.util

import com.google.gson.Gson
import com.talvaro.boss8quan.common.PhoneParams
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.bean.HomeListBean
import com.talvaro.boss8quan.same.http.ListRequester

val M_GSON: Gson by lazy { Gson() }

fun <T> fromJson(bean: BaseBean?, clz: Class<T>): T? {
    // A null bean reaches the null-string check and returns null.
    return fromJson(bean?.data, clz)
}

fun <T> fromJson(jsonData: String?, clz: Class<T>): T? {
    if (jsonData == null) return null
    if (jsonData.isBlank()) return null
    return M_GSON.fromJson(jsonData, clz)
}


fun ListRequester.sendCode(phone:String,isPwd:Boolean) {
    this.requestWithPhone(
        63,
        PhoneParams.buildPhoneMap(phone),
        showLoading = true,
        phone = if (isPwd) phone else null
    )
}

fun HomeListBean?.hasSiteId():Boolean{
    return !(this == null || this.site_id.isNullOrBlank())
}
