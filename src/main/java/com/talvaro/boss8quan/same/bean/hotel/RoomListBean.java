/*
 * RoomListBean is the top of an area, floor and room tree. Each one has area_id, area_name and a
 * FloorListDTO list whose entries each hold RoomListDTO entries, and JdHomeStatusBean carries a
 * list of these trees.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class RoomListBean {
    private String area_id;
    private String area_name;
    private List<FloorListDTO> floor_list;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<FloorListDTO> getFloor_list() {
        return floor_list;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setFloor_list(List<FloorListDTO> floor_list) {
        this.floor_list = floor_list;
    }
}
