/*
 * A serializable set of withdrawal request values, among them withdrawUrl, amt, the two notify
 * urls and signature; every field is a String.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class NewWithdrawBean implements Serializable {
    public String withdrawUrl;
    public String mchntCd;
    public String amt;
    public String backNotifyUrl;
    public String pageNotifyUrl;
    public String loginId;
    public String channel;
    public String ver;
    public String signature;
    public String mchntTxnSsn;
}
