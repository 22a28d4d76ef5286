/*
 * Detail payload holding a note and three lists of TopTipsDTO, TopDataDTO and ContentDTO, each
 * private behind a getter and setter. Unlike BarDetailBean, its content is a flat list rather than
 * a list of lists.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class NewBarDetailBean {
    private String note;
    private List<TopTipsDTO> top_tips;
    private List<TopDataDTO> top_data;
    private List<ContentDTO> content;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<TopTipsDTO> getTop_tips() {
        return top_tips;
    }

    public void setTop_tips(List<TopTipsDTO> top_tips) {
        this.top_tips = top_tips;
    }

    public List<TopDataDTO> getTop_data() {
        return top_data;
    }

    public void setTop_data(List<TopDataDTO> top_data) {
        this.top_data = top_data;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }
}
