/*
 * Names how a list load was requested; ListRefreshHelper passes it to the adapter's updateData.
 */
package com.ky.tool.mylibrary.constant;

public enum ListMethod {
    /**
     * 首次加载
     */
    FIRST,

    /**
     * 加载更多
     */
    LOAD,

    /**
     * 刷新
     */
    REFURBISH
}
