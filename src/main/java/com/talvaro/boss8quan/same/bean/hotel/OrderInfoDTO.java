/*
 * Pairs a ListDTOXXXX list with an int type, which reads 0 when never set. The class does not vary
 * its list by type.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class OrderInfoDTO {
    private List<ListDTOXXXX> list;
    private int type;

    public List<ListDTOXXXX> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<ListDTOXXXX> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
