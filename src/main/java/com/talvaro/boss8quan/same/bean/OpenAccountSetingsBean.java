/*
 * Plain holder of four public string fields that are read and written directly, with no methods or
 * checks.
 */
package com.talvaro.boss8quan.same.bean;

// 开户设置的javabean
public class OpenAccountSetingsBean {
    public String title;
    public String toast;
    public String url;

    public String colour;
}
