/*
 * Holds id, modifytime, msg and title as Strings for one entry. Because modifytime is kept as
 * text, ordering entries by time needs it parsed, or all the strings must share one fixed format.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ModifyListBean {//修房管理
    private String id;
    private String modifytime;
    private String msg;
    private String title;

    public String getId() {
        return id;
    }

    public String getModifytime() {
        return modifytime;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
