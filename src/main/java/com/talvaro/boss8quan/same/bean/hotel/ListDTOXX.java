/*
 * Describes one lou by louid and louname together with its CengDTO list, and appears as the list
 * element of GetAllComputerBean. ceng stays null until setCeng is called.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ListDTOXX {
    private List<CengDTO> ceng;
    private String louid;
    private String louname;

    public List<CengDTO> getCeng() {
        return ceng;
    }

    public String getLouid() {
        return louid;
    }

    public String getLouname() {
        return louname;
    }

    public void setCeng(List<CengDTO> ceng) {
        this.ceng = ceng;
    }

    public void setLouid(String louid) {
        this.louid = louid;
    }

    public void setLouname(String louname) {
        this.louname = louname;
    }
}
