/*
 * Pairs a list of BillDetailItem rows with a list of notes.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BillDetailBean {

    public List<BillDetailItem> list;
    public List<NoteBean> note;
}
