/*
 * Result holder with an int res, a file name and a message, all public.
 */
package com.talvaro.boss8quan.same.bean;

public class UploadBean {

    public int res;
    public String file_name;
    public String msg;
}
