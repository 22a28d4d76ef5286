/*
 * Mutable holder for one room's display values: string identifiers and names, three int flags, two
 * colour strings, a tips text and a list of icon strings. Each value is read and written through a
 * plain getter and setter, with no checks and no conversion.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

/**
 * 房间信息显示数据
 */
public class RoomListDTO {

    private String room_id;
    private String room_type_name;
    private String room_number;
    private String paper_name;
    /**
     * is_dirty, is_repair and has_detail are plain ints rather than booleans, so any value is
     * accepted. Each stays 0 until its setter is called.
     */
    private int is_dirty;
    private int is_repair;
    /**
     * bg_color and text_color are kept as raw strings, and no colour parsing happens in this
     * class.
     */
    private String bg_color;
    private int has_detail;
    private String tips;
    private String text_color;
    private List<String> room_icons;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_type_name() {
        return room_type_name;
    }

    public String getRoom_number() {
        return room_number;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until setRoom_icons is called.
     */
    public List<String> getRoom_icons() {
        return room_icons;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_type_name(String room_type_name) {
        this.room_type_name = room_type_name;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setRoom_icons(List<String> room_icons) {
        this.room_icons = room_icons;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public int getIs_dirty() {
        return is_dirty;
    }

    public int getIs_repair() {
        return is_repair;
    }

    public String getBg_color() {
        return bg_color;
    }

    public int getHas_detail() {
        return has_detail;
    }

    public String getTips() {
        return tips;
    }

    public String getText_color() {
        return text_color;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setIs_dirty(int is_dirty) {
        this.is_dirty = is_dirty;
    }

    public void setIs_repair(int is_repair) {
        this.is_repair = is_repair;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setHas_detail(int has_detail) {
        this.has_detail = has_detail;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }
}
