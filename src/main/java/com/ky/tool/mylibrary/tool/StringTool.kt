/*
 * Lazily created singleton holding two number formats and two validators. Null or blank input
 * fails the email and phone checks before any regex runs.
 */
package com.ky.tool.mylibrary.tool

import java.text.DecimalFormat
import java.util.regex.Pattern

class StringTool private constructor() {

    // 定义两个不同精度的 DecimalFormat 实例
    val decimalFormat by lazy { DecimalFormat("0.00") }

    val decimalFormat2 by lazy { DecimalFormat("#.##") }

    companion object {

        val instance by lazy { StringTool() }
    }

    fun isValidEmail(email: String?): Boolean {
        return if (email.isNullOrBlank()) {
            false
        } else {
            // 邮箱正则
            Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$").matcher(email).matches()
        }
    }

    // 手机号正则（中国大陆）
    private val phonePattern by lazy { Pattern.compile("^1[3-9]\\d{9}$") }

    fun isValidPhone(phone: String?): Boolean {
        return if (phone.isNullOrBlank()) {
            false
        } else {
            // The whole string must be 11 digits: a 1, then 3–9, then nine more digits. For
            // example, 13800000000 passes and 12800000000 fails.
            phonePattern.matcher(phone).matches()
        }
    }

}
