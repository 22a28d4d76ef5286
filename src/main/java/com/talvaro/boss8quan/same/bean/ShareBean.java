/*
 * Serializable set of five public string fields, with no methods or checks.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public String id;
    public String title;
    public String img;
    public String url;
    public String describe;
}
