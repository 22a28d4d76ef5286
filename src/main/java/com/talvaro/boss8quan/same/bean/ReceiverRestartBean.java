/*
 * Four public string fields. Unlike the receiver beans beside it, this class does not implement
 * Serializable.
 */
package com.talvaro.boss8quan.same.bean;

public class ReceiverRestartBean {
    public String au_url;
    public String au_note;
    public String au_key;
    public String site_id;
}
