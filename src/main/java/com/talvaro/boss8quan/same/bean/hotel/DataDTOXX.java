/*
 * Holds a title, an int type and two values kept as Strings.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class DataDTOXX {
    private String count;
    private String income;
    /**
     * type is public with no accessors; the no-argument constructor leaves it 0 and the
     * two-argument one sets it together with title.
     */
    public int type;
    private String title;
    public DataDTOXX() {
    }

    public DataDTOXX(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public String getIncome() {
        return income;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
