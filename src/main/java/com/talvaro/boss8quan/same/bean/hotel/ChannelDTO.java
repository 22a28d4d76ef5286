/*
 * Holds a colour string, an int count, a name and a tag, each stored and returned unchanged.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ChannelDTO {

    
    private String bgcolor;
    private int count;
    /**
     * The spelling platfrom carries into getPlatfrom_name and setPlatfrom_name, so callers must
     * use it exactly.
     */
    private String platfrom_name;
    private String tag;

    public String getBgcolor() {
        return bgcolor;
    }

    public int getCount() {
        return count;
    }

    public String getPlatfrom_name() {
        return platfrom_name;
    }

    public String getTag() {
        return tag;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPlatfrom_name(String platfrom_name) {
        this.platfrom_name = platfrom_name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
