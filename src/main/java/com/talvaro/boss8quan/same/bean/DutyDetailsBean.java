/*
 * Wraps a note and a list of ListDutyDetailsBean records, which are reached through getters and
 * setters rather than public fields.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class DutyDetailsBean {
    private String note;
    private List<ListDutyDetailsBean> rdata;


    public String getNote() {
        return note;
    }

    public List<ListDutyDetailsBean> getRdata() {
        return rdata;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRdata(List<ListDutyDetailsBean> rdata) {
        this.rdata = rdata;
    }
}
