/*
 * Describes one floor entry by id and name and carries the RoomListDTO entries under it.
 * RoomListBean holds a list of these, which gives an area, floor and room nesting.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class FloorListDTO {
    private String floor_id;
    private String floor_name;
    /**
     * This list is null until setRoom_list is called, so readers must check it before iterating.
     */
    private List<RoomListDTO> room_list;

    public String getFloor_id() {
        return floor_id;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public List<RoomListDTO> getRoom_list() {
        return room_list;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public void setRoom_list(List<RoomListDTO> room_list) {
        this.room_list = room_list;
    }
}
