/*
 * Holds one item's display data: a name string, two time strings, two int codes, two colour
 * strings, a list of image strings and another name, each stored and returned unchanged.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class BedMessageDTO {

    private String chuang_name;
    /**
     * di_time and li_time are unparsed Strings with no check on format or order.
     */
    private String di_time;
    /**
     * jf_class is an int here but a String in BedListDTO, so moving a value between the two needs
     * conversion.
     */
    private int jf_class;
    private int ke_tui;
    private String li_time;
    private String logo_bed_color;
    private String logo_bg_color;
    /**
     * getStatus_img returns this list itself, so changes a caller makes show up here; it is null
     * until set, not empty.
     */
    private List<String> status_img;
    private String xing_name;

    public String getChuang_name() {
        return chuang_name;
    }

    public String getDi_time() {
        return di_time;
    }

    public int getJf_class() {
        return jf_class;
    }

    public int getKe_tui() {
        return ke_tui;
    }

    public String getLi_time() {
        return li_time;
    }

    public String getLogo_bed_color() {
        return logo_bed_color;
    }

    public String getLogo_bg_color() {
        return logo_bg_color;
    }

    public List<String> getStatus_img() {
        return status_img;
    }

    public String getXing_name() {
        return xing_name;
    }

    public void setChuang_name(String chuang_name) {
        this.chuang_name = chuang_name;
    }

    public void setDi_time(String di_time) {
        this.di_time = di_time;
    }

    public void setJf_class(int jf_class) {
        this.jf_class = jf_class;
    }

    public void setKe_tui(int ke_tui) {
        this.ke_tui = ke_tui;
    }

    public void setLi_time(String li_time) {
        this.li_time = li_time;
    }

    public void setLogo_bed_color(String logo_bed_color) {
        this.logo_bed_color = logo_bed_color;
    }

    public void setLogo_bg_color(String logo_bg_color) {
        this.logo_bg_color = logo_bg_color;
    }

    public void setStatus_img(List<String> status_img) {
        this.status_img = status_img;
    }

    public void setXing_name(String xing_name) {
        this.xing_name = xing_name;
    }

}
