/*
 * Four public strings, including version, which stays text and is not compared here.
 */
package com.talvaro.boss8quan.same.bean;

public class VersionBean {

    public String msg;

    public String version;
    public String phone;
    public String down_url;
}
