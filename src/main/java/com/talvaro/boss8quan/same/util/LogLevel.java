/*
 * Two settings choosing between full logging and none.
 */
package com.talvaro.boss8quan.same.util;

public enum LogLevel {
    /**
     * 输出所有log信息
     */
    FULL,
    /**
     * 不输出log信息
     */
    NONE
}
