/*
 * Holds a list of messages together with int unread indicators for three categories and for all of
 * them. The nested ListBean keeps every message field as a string, including its read flag and its
 * type.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

/** A page of the message centre (request 153) with the unread counts of handovers, notices and alerts. */
public class MessageListBean {
    /**
     * These indicators are ints, while every per-message field below is a string.
     */
    private int shift_is_new;
    private int notice_is_new;
    private int warning_is_new;
    private int is_all_new;
    private List<ListBean> list;

    public int getShift_is_new() {
        return shift_is_new;
    }

    public int getNotice_is_new() {
        return notice_is_new;
    }

    public int getWarning_is_new() {
        return warning_is_new;
    }

    public int getIs_all_new() {
        return is_all_new;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static, so entries exist without an enclosing MessageListBean instance.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String content;
        private String date_time;
        private String message_type;
        /**
         * is_read is a string, so callers compare text rather than a boolean or a number.
         */
        private String is_read;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getUrl() {
            return url;
        }
    }
}
