/*
 * Mutable holder of one bed-status entry: a text, a count, an image reference and two colour
 * values, all strings with a getter and setter each.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class BedStatusListDTO {
    private String text;
    /**
     * count is a string, so any arithmetic needs the caller to parse it.
     */
    private String count;
    private String img;
    private String logo_bg_color;
    private String text_color;
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getLogo_bg_color() { return logo_bg_color; }
    public void setLogo_bg_color(String logo_bg_color) { this.logo_bg_color = logo_bg_color; }
    public String getText_color() { return text_color; }
    public void setText_color(String text_color) { this.text_color = text_color; }
}
