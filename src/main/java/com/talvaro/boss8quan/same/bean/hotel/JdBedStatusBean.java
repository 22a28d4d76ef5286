/*
 * Carries two independent lists, bed_list of BedListDTO and bed_status_list of BedStatusListDTO.
 * The class does not link entries across the two lists, so matching a bed to a status is left to
 * the code using it.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class JdBedStatusBean {
    private List<BedListDTO> bed_list;
    private List<BedStatusListDTO> bed_status_list;

    public List<BedListDTO> getBed_list() {
        return bed_list;
    }

    public List<BedStatusListDTO> getBed_status_list() {
        return bed_status_list;
    }

    public void setBed_list(List<BedListDTO> bed_list) {
        this.bed_list = bed_list;
    }

    public void setBed_status_list(List<BedStatusListDTO> bed_status_list) {
        this.bed_status_list = bed_status_list;
    }
}
