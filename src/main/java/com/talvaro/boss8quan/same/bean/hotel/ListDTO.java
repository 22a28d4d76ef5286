/*
 * Stores five String amounts split by source: fang_cash, fang_online and fang_ota, then
 * member_cash and member_online. Only accessors are present and there is no total, so any sum must
 * parse each String and treat null as missing.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ListDTO {
    private String fang_cash;
    private String fang_online;
    /**
     * fang has three channels while member has two, so code summing each side cannot reuse one
     * field list for both.
     */
    private String fang_ota;
    private String member_cash;
    private String member_online;

    public String getFang_cash() {
        return fang_cash;
    }

    public String getFang_online() {
        return fang_online;
    }

    public String getFang_ota() {
        return fang_ota;
    }

    public String getMember_cash() {
        return member_cash;
    }

    public String getMember_online() {
        return member_online;
    }

    public void setFang_cash(String fang_cash) {
        this.fang_cash = fang_cash;
    }

    public void setFang_online(String fang_online) {
        this.fang_online = fang_online;
    }

    public void setFang_ota(String fang_ota) {
        this.fang_ota = fang_ota;
    }

    public void setMember_cash(String member_cash) {
        this.member_cash = member_cash;
    }

    public void setMember_online(String member_online) {
        this.member_online = member_online;
    }
}
