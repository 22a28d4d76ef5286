/*
 * Carries one record's fnum, fxing, note, operator and ruzhu strings plus an int zhutype. It is
 * nested as the info part of ModifyDetailsBean.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class InfoDTO {//修房详情
    private String fnum;
    private String fxing;
    private String note;
    private String operator;
    private String ruzhu;
    /**
     * As a primitive int, an unset zhutype reads as 0 and cannot be told apart from an explicit 0,
     * while the other fields read null instead.
     */
    private int zhutype;

    public String getFnum() {
        return fnum;
    }

    public String getFxing() {
        return fxing;
    }

    public String getNote() {
        return note;
    }

    public String getOperator() {
        return operator;
    }

    public String getRuzhu() {
        return ruzhu;
    }

    public int getZhutype() {
        return zhutype;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public void setFxing(String fxing) {
        this.fxing = fxing;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRuzhu(String ruzhu) {
        this.ruzhu = ruzhu;
    }

    public void setZhutype(int zhutype) {
        this.zhutype = zhutype;
    }
}
