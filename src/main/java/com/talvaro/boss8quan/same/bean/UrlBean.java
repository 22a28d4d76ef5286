/*
 * Carries a single url string.
 */
package com.talvaro.boss8quan.same.bean;

public class UrlBean {

    public String url;
}
