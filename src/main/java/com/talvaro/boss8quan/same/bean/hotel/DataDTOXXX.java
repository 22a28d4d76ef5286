/*
 * Mutable holder of one record's id, com_name, info, paperid, time and uname strings and an int
 * status_id, each with a getter and setter.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class DataDTOXXX {
    private String id;
    private String com_name;
    private String info;
    private String paperid;
    /**
     * time is kept as a string, so any parsing or formatting is left to the caller.
     */
    private String time;
    private String uname;
    /**
     * As an int field, status_id reads 0 until it is set.
     */
    private int status_id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCom_name() { return com_name; }
    public void setCom_name(String com_name) { this.com_name = com_name; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public String getPaperid() { return paperid; }
    public void setPaperid(String paperid) { this.paperid = paperid; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public int getStatus_id() { return status_id; }
    public void setStatus_id(int status_id) { this.status_id = status_id; }
}
