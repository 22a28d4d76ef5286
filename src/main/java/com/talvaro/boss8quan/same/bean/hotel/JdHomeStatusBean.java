/*
 * Holds room_list as RoomListBean trees of area, floor and room entries beside room_status_list.
 * room_status_list reuses BedStatusListDTO, the same type JdBedStatusBean uses for its status
 * list.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class JdHomeStatusBean {
    private List<RoomListBean> room_list;
    private List<BedStatusListDTO> room_status_list;

    public List<RoomListBean> getRoom_list() {
        return room_list;
    }

    public List<BedStatusListDTO> getRoom_status_list() {
        return room_status_list;
    }

    public void setRoom_list(List<RoomListBean> room_list) {
        this.room_list = room_list;
    }

    public void setRoom_status_list(List<BedStatusListDTO> room_status_list) {
        this.room_status_list = room_status_list;
    }
}
