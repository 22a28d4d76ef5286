package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

/**
 * Mutable holder that pairs a String type with a list of DataDTOXX entries. Unlike
 * ShiftDetailsBean, the type here is a String rather than an int.
 */
public class ZhuTypeDTO {

    private String type;
    private List<DataDTOXX> data;

    public String getType() {
        return type;
    }

    public List<DataDTOXX> getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(List<DataDTOXX> data) {
        this.data = data;
    }
}
