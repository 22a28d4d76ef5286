package com.talvaro.boss8quan.same.bean;

public class MessageBean {
    public String message_id;
    public String site_id;
    public String chain_id;
    public String content;
    /**
     * is_read is a String here, unlike NoticeBean's int, so compare it as text.
     */
    public String is_read;
    public String id;
    public int site_version;
    public String url;
}
