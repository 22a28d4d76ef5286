/*
 * Message record with ids, content, read state and preview; is_read is a String, while
 * message_type and info_type are ints.
 */
package com.talvaro.boss8quan.same.bean;

public class MessageBean {
    public String message_id;
    public String site_id;
    public String chain_id;
    public String content;
    public String is_read;
    public String id;
    public int site_version;
    public String url;
    public int message_type;
    public String msg_preview;
    public long last_shift_time;
    public int info_type;
    public boolean isDetail;
    public String site_name;
}
