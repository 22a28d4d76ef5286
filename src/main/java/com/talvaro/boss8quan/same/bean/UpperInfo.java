/*
 * A list of points, each with a long h and a float y, plus a list of notes.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class UpperInfo {

    public List<UpperBean> list;
    public List<NoteBean> note;

    public static class UpperBean {

        public long h;
        public float y;
    }
}
