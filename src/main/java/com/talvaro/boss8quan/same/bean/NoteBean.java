/*
 * Title and content strings, which the two-argument constructor sets and the empty constructor
 * leaves null.
 */
package com.talvaro.boss8quan.same.bean;

public class NoteBean {
    public String title;
    public String content;

    public NoteBean() {
    }

    public NoteBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
