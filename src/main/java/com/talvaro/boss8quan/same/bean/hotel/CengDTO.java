/*
 * Holds an id, a name and a FangDTO list, the middle level of the tree under AddLockGetFangBean;
 * getFang returns that list itself, null until set.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class CengDTO {
    private String cid;
    private String cname;
    private List<FangDTO> fang;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public List<FangDTO> getFang() {
        return fang;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setFang(List<FangDTO> fang) {
        this.fang = fang;
    }

}
