/*
 * Gathers a CinfoDTO and a UinfoDTO with status, statusname and warn. status is an int while
 * statusname is a separate String. Nothing here keeps the two consistent, so setting one does not
 * update the other.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class PcDetailsBean {
    private CinfoDTO cinfo;
    private int status;
    private String statusname;
    private UinfoDTO uinfo;
    private String warn;


    public CinfoDTO getCinfo() {
        return cinfo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusname() {
        return statusname;
    }

    public UinfoDTO getUinfo() {
        return uinfo;
    }

    public String getWarn() {
        return warn;
    }

    public void setCinfo(CinfoDTO cinfo) {
        this.cinfo = cinfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public void setUinfo(UinfoDTO uinfo) {
        this.uinfo = uinfo;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }
}
