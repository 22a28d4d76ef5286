/*
 * Builds the signed, encrypted form parameters sent through ApiService, and turns encrypted JSON
 * replies back into BaseBean objects. buildParams serialises the class id and optional fields to
 * JSON and passes it to buildSignedParams, which encrypts it with a key derived from the phone and
 * the current time. parseResponse decrypts a reply's data field with a key made from the stored
 * phone and the reply's own time_stamp.
 */
package com.talvaro.boss8quan.same.http

import android.text.TextUtils
import android.util.Log
import com.talvaro.boss8quan.common.Md5Util as PlainMd5
import com.talvaro.boss8quan.common.PhoneParams
import com.talvaro.boss8quan.same.bean.BaseBean
import com.talvaro.boss8quan.same.delegate.UserDelegate
import com.talvaro.boss8quan.same.util.AES
import com.talvaro.boss8quan.same.util.AesEncryptor
import com.talvaro.boss8quan.same.util.Md5Util
import com.talvaro.boss8quan.same.util.M_GSON
import org.json.JSONObject

/**
 * ApiService.request 的签名构造和响应解析辅助工具
 */
object ApiRequestHelper {

    /**
     * 构建签名参数（AES 加密 + 二次签名 + 通用参数）
     */
    fun buildParams(classId: Int, map: Map<String, String>?, phone: String): Map<String, String>? {
        val data: MutableMap<String, Any?> = mutableMapOf(
            "class_id" to classId
        )
        // A null or empty map leaves out the data key, so class id 5 gives {"class_id":5}, while a
        // map {a=1} gives {"class_id":5,"data":{"a":"1"}}.
        if (map != null && map.isNotEmpty()) {
            data["data"] = map
        }
        val json = M_GSON.toJson(data)
        return buildSignedParams(json, phone)
    }

    private fun buildSignedParams(data: String, phone: String): MutableMap<String, String>? {
        return try {
            // One millisecond timestamp feeds the AES key, the k signature and the time_stamp
            // field, so it is read once.
            val timeStamp = System.currentTimeMillis().toString()
            val k = Md5Util.encrypt("$phone$timeStamp")
            val map: MutableMap<String, String> = mutableMapOf(
                "phone" to phone,
                "sys" to "android",
                "source" to "demo",
                "time_stamp" to timeStamp
            )
            // AES 加密
            val (aesKey, aesIv) = AesEncryptor.deriveKeyAndIv(k)
            map["data"] = AesEncryptor.encrypt(data, aesKey, aesIv)
            // 二次签名
            map["k"] = Md5Util.encrypt("$phone${phone.reversed()}$timeStamp")
            // 设备 id
            val deviceId = UserDelegate.getInstance().token ?: ""
            map["device_id"] = deviceId.ifEmpty { "" }
            // 注入通用参数
            PhoneParams.wrapParams(map)
            map
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 解析响应 JSON，解密 data 字段
     */
    fun parseResponse(jsonString: String): BaseBean? {
        Log.e("parse","jsonString:$jsonString")
        var data: BaseBean? = null
        return try {
            val bean = JSONObject(jsonString)
            data = BaseBean()
            // These are plain substring checks on the raw text, so a missing key keeps the
            // BaseBean default, and a word found elsewhere makes optInt, optString or optLong
            // return 0 or "".
            if (jsonString.contains("res")) {
                data.res = bean.optInt("res")
            }
            if (jsonString.contains("msg")) {
                data.msg = bean.optString("msg")
            }
            if (jsonString.contains("time_stamp")) {
                data.time_stamp = bean.optLong("time_stamp")
            }
            if (jsonString.contains("data")) {
                // 用手机号与时间戳生成解密 key
                val aesKey = "${UserDelegate.getInstance().phone ?: ""}"
                val phone = if (TextUtils.isEmpty(aesKey)) "1" else aesKey
                val md5 = PlainMd5.md5(phone + data.time_stamp)
                val aes = bean.optString("data")
                val decryptString = AES.instance.decryptString(aes, md5)
                // The text is cut after its last ] or }, chosen by the first character, so
                // "[1,2]xx" becomes "[1,2]". A null result leaves data null, and an empty one
                // throws into the catch.
                data.data = when (decryptString?.substring(0, 1)) {
                    "[" -> decryptString.substring(0, decryptString.lastIndexOf("]") + 1)
                    else -> decryptString?.substring(0, (decryptString.lastIndexOf("}") + 1))
                }
            }
            data
        } catch (e: Exception) {
            e.printStackTrace()
            data
        }
    }
}
