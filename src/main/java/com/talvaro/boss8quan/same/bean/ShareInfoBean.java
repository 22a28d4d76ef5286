/*
 * Three public strings, filled by the three-argument constructor or left null by the empty one.
 */
package com.talvaro.boss8quan.same.bean;

public class ShareInfoBean {
    public String url;
    public String toolbar;
    public String type;

    public ShareInfoBean() {
    }

    public ShareInfoBean(String url, String toolbar, String type) {
        this.url = url;
        this.toolbar = toolbar;
        this.type = type;
    }
}
