/*
 * Builds request parameter maps: one holding a single "phone" entry, and a hook that returns its
 * input unchanged.
 */
package com.talvaro.boss8quan.common

import java.util.HashMap

object PhoneParams {

    fun buildPhoneMap(phoneStr: String): Map<String, String> {
        // 如果需要添加其他字段，可以在此添加
        val params: MutableMap<String, String> = HashMap()
        params["phone"] = phoneStr
        return params
    }

    /**
     * 参数统一处理入口，目前原样返回传入的参数。
     */
    fun wrapParams(map: Map<String, String>): Map<String, String> {
        return map
    }
}
