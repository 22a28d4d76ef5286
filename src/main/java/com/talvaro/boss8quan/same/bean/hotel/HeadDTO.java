/*
 * Keeps three String figures, fang, member and total, with getters and setters. The total is
 * stored as given and is not derived from the other two here.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class HeadDTO {
    private String fang;
    private String member;
    private String total;

    public String getFang() {
        return fang;
    }

    public String getMember() {
        return member;
    }

    public String getTotal() {
        return total;
    }

    public void setFang(String fang) {
        this.fang = fang;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
