/*
 * Like NoteBean, but content is a CharSequence, so it can hold styled text such as a Spanned.
 */
package com.talvaro.boss8quan.same.bean;

public class NoteBeanCS {
    public String title;
    public CharSequence content;
}
