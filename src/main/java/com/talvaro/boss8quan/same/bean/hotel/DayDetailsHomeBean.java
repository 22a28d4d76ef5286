/*
 * Laid out like DayDetailsBean, but with a HeadDTOXX head and a java.util.List of ZhuTypeDTO in
 * place of a ListDTO; getList returns that list itself.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class DayDetailsHomeBean {
    private String date;
    private HeadDTOXX head;
    private List<ZhuTypeDTO> list;

    public String getDate() {
        return date;
    }

    public HeadDTOXX getHead() {
        return head;
    }

    public List<ZhuTypeDTO> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHead(HeadDTOXX head) {
        this.head = head;
    }

    public void setList(List<ZhuTypeDTO> list) {
        this.list = list;
    }

}
