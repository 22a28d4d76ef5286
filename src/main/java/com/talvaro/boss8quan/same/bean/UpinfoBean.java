/*
 * Holds an online-user count, a list of area rows, and three separate lists of titles, colors and
 * integer values. All are behind plain getters and setters that store and return references
 * unchanged, and every list is null until set.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class UpinfoBean {

    private int online_user;
    private List<AreaDataBean> area_data;
    /**
     * Nothing here checks that title, colors and value have the same length. Code that pairs them
     * by index must check the sizes itself.
     */
    private List<String> title;
    private List<String> colors;
    private List<Integer> value;

    public int getOnline_user() {
        return online_user;
    }

    public List<AreaDataBean> getArea_data() {
        return area_data;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<Integer> getValue() {
        return value;
    }

    public void setOnline_user(int online_user) {
        this.online_user = online_user;
    }

    public void setArea_data(List<AreaDataBean> area_data) {
        this.area_data = area_data;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setValue(List<Integer> value) {
        this.value = value;
    }
}
