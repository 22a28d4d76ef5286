/*
 * Carries the fields of one warning detail: the cname, fname and pname names, the info text, the
 * wtime and pro_time strings, proc_user, result and an int status. Every member is a plain getter
 * or setter, so nothing validates or formats the values.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class GetComputerWarnDetailsBean {
    private String cname;
    private String fname;
    private String info;
    private String pname;
    private String pro_time;
    private String proc_user;
    private String result;
    /**
     * This is the only field that is not a String. As an int it reads 0 when never set, so a
     * stored 0 cannot be told apart from a missing value.
     */
    private int status;
    private String wtime;

    public String getCname() {
        return cname;
    }

    public String getFname() {
        return fname;
    }

    public String getInfo() {
        return info;
    }

    public String getPname() {
        return pname;
    }

    /**
     * The getter names keep the field's underscore, so getPro_time and getProc_user sit beside
     * camel-case getters such as getWtime.
     */
    public String getPro_time() {
        return pro_time;
    }

    public String getProc_user() {
        return proc_user;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getWtime() {
        return wtime;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPro_time(String pro_time) {
        this.pro_time = pro_time;
    }

    public void setProc_user(String proc_user) {
        this.proc_user = proc_user;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWtime(String wtime) {
        this.wtime = wtime;
    }
}
