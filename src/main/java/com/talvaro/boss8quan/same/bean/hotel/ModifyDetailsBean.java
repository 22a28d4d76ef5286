/*
 * Combines one InfoDTO with a list of ListDTOX entries. The two are set separately, so either may
 * be null while the other is filled.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ModifyDetailsBean {
    private InfoDTO info;//修房详情
    private List<ListDTOX> list;//修房列表

    public InfoDTO getInfo() {
        return info;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    public void setList(List<ListDTOX> list) {
        this.list = list;
    }
}
