/*
 * Mutable holder of a cid, a cname and a cstatus; cstatus is an int, unlike the two string fields.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ComputerDTO {
    private String cid;
    private String cname;
    private int cstatus;
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCname() { return cname; }
    public void setCname(String cname) { this.cname = cname; }
    public int getCstatus() { return cstatus; }
    public void setCstatus(int cstatus) { this.cstatus = cstatus; }
}
