/*
 * Groups a DataDTOXXX list with two int counters, allcount and waitcount. The counters are stored
 * as given and are never computed from the list, so they may differ from data.size().
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class GetComputerWarnLogBean {
    private int allcount;
    private List<DataDTOXXX> data;
    private int waitcount;

    public int getAllcount() {
        return allcount;
    }

    public List<DataDTOXXX> getData() {
        return data;
    }

    public int getWaitcount() {
        return waitcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public void setData(List<DataDTOXXX> data) {
        this.data = data;
    }

    public void setWaitcount(int waitcount) {
        this.waitcount = waitcount;
    }
}
