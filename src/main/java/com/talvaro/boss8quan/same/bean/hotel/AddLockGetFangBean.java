/*
 * Plain data holder for one record: a numeric position, an id, a name and a list of CengDTO
 * entries, each of which nests its own FangDTO list, so the whole tree is reached through getCeng.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class AddLockGetFangBean {

    
    private List<CengDTO> ceng;
    private int lou_xuhao;
    private String louid;
    private String louname;

    public List<CengDTO> getCeng() {
        return ceng;
    }

    public int getLou_xuhao() {
        return lou_xuhao;
    }

    public String getLouid() {
        return louid;
    }

    public String getLouname() {
        return louname;
    }

    public void setCeng(List<CengDTO> ceng) {
        this.ceng = ceng;
    }

    public void setLou_xuhao(int lou_xuhao) {
        this.lou_xuhao = lou_xuhao;
    }

    public void setLouid(String louid) {
        this.louid = louid;
    }

    public void setLouname(String louname) {
        this.louname = louname;
    }

}
