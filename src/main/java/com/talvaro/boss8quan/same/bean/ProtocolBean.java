package com.talvaro.boss8quan.same.bean;

/**
 * An agreement the app shows: its page, its kind (1 = the user agreement) and its version.
 */
public class ProtocolBean {
    public String url;
    public int type;
    public String version;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
