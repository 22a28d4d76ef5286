package com.talvaro.boss8quan.same.bean.hotel;

/**
 * Mutable holder of three strings: updatetime, uptime_long and uname. uptime_long is stored as a
 * String rather than a number, so any numeric use needs parsing by the caller.
 */
public class UinfoDTO {

    private String updatetime;
    private String uptime_long;
    private String uname;

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUptime_long() {
        return uptime_long;
    }

    public String getUname() {
        return uname;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUptime_long(String uptime_long) {
        this.uptime_long = uptime_long;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
