/*
 * Pairs one BedMessageDTO with data, a list of lists of DataDTOXXXX. Reading an entry takes two
 * indexes, for example getData().get(0).get(2) for the third item of the first inner list.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class JdBedStatusDetailsBean {
    private BedMessageDTO bed_message;
    private List<List<DataDTOXXXX>> data;

    public BedMessageDTO getBed_message() {
        return bed_message;
    }

    public List<List<DataDTOXXXX>> getData() {
        return data;
    }

    public void setBed_message(BedMessageDTO bed_message) {
        this.bed_message = bed_message;
    }

    public void setData(List<List<DataDTOXXXX>> data) {
        this.data = data;
    }
}
