package com.talvaro.boss8quan.same.bean;

/** The post template: its page and the title and content it fills in (request 59). */
public class ShowDocBean {
    private String template;
    private String title;
    private String content;

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
