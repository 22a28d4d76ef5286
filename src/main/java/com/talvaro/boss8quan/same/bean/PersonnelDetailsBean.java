/*
 * Holds five string fields for one person, exposed through plain getters and setters that store
 * and return values unchanged.
 */
package com.talvaro.boss8quan.same.bean;

public class PersonnelDetailsBean {

    /**
     * Every field stays null until it is set, so callers reading these values should allow for
     * null.
     */
    private String card_no;
    private String department;
    /**
     * Kept as a plain string. Nothing here checks its form.
     */
    private String head_img;
    private String name;
    private String phone;

    public String getCard_no() {
        return card_no;
    }

    public String getDepartment() {
        return department;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
