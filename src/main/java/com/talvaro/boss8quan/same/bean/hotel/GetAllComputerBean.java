/*
 * Wraps a list of ListDTOXX entries, each carrying louid, louname and a CengDTO list, together
 * with a TotalDTO. The two parts are set independently and both start null.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class GetAllComputerBean {
    private List<ListDTOXX> list;
    private TotalDTO total;

    public List<ListDTOXX> getList() {
        return list;
    }

    public TotalDTO getTotal() {
        return total;
    }

    public void setList(List<ListDTOXX> list) {
        this.list = list;
    }

    public void setTotal(TotalDTO total) {
        this.total = total;
    }
}
