package com.talvaro.boss8quan.same.bean;

/** One online-payment switch of a site (request 34); status "1" is on. */
public class OnlinePaySwitchBean {
    private String name;
    private String status;
    private int type;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
