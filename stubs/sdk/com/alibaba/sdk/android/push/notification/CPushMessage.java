// Stand-in for the Alibaba Cloud push SDK: a custom (pass-through) message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String messageId, appId, title, content;

    public CPushMessage(String messageId, String appId, String title, String content) {
        this.messageId = messageId;
        this.appId = appId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() { return messageId; }

    public String getAppId() { return appId; }

    public String getTitle() { return title; }

    public String getContent() { return content; }
}
