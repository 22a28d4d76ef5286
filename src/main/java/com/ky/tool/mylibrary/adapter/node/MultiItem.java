package com.ky.tool.mylibrary.adapter.node;

/**
 * Gives each item its own view type, so one list can mix layouts.
 */
public interface MultiItem {
    /**
     * 返回项的类型
     *
     * @return 项的类型
     */
    int getViewType();
}
