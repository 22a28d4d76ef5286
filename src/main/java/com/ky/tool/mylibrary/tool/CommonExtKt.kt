/*
 * Extension and top-level helpers that read colors, read lists without null or range errors, set
 * up a WebView through WebViewUtils, and read TextView text without null checks.
 */
@file:JvmName("CommonExtKt")

package com.ky.tool.mylibrary.tool

import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getContextColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * A null list counts as empty, so callers get 0 instead of a crash.
 */
fun listSize(t: List<*>?): Int {
    var listSize = 0
    if (t != null) {
        listSize = t.size
    }
    return listSize
}

/**
 * Returns null for a null list or any index outside 0 until size. For example, index 3 of a 3-item
 * list gives null. A null list has size 0, so no index passes the check and the !! is never
 * reached for it.
 */
fun <T> getListItem(t: List<T>?, index: Int): T? {
    val listSize = listSize(t)
    var t2: T? = null
    if (index in 0 until listSize) {
        t2 = t!![index]
    }
    return t2
}

/**
 * @describe 文本框中获取字符串
 * @receiver TextView?
 * @return String
 */
fun WebView.clearWebView() = WebViewUtils.clearWebView(this)

fun WebView.setupWebSettings(useWideViewPort: Boolean) = WebViewUtils.setupWebSettings(this, useWideViewPort)

/**
 * A null TextView and a null text both give an empty string.
 */
val TextView?.textString: String
    get() = this?.text?.toString() ?: ""
