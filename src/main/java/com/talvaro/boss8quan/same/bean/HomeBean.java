/*
 * Home screen payload made of a notice, header name and value items, a new-message flag, a list of
 * adverts and two single adverts, screen and bottom_advert, each held privately behind a getter
 * and setter. NoticeBean, HeadDataBean and AdvertBean are static nested types, so they are created
 * without a HomeBean instance. HomeListBean reuses AdvertBean for its bottom_advert field.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class HomeBean {
    private NoticeBean notice;
    private List<HeadDataBean> head_data;
    /**
     * An int here, while BarManagerBean keeps is_new_message as a double.
     */
    private int is_new_message;
    private List<AdvertBean> advert;
    /**
     * screen and bottom_advert share the AdvertBean type with the advert list, so each holds one
     * url and one img_url.
     */
    private AdvertBean screen;
    private AdvertBean bottom_advert;

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public AdvertBean getBottom_advert() {
        return bottom_advert;
    }

    public List<HeadDataBean> getHead_data() {
        return head_data;
    }

    public int getIs_new_message() {
        return is_new_message;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public AdvertBean getScreen() {
        return screen;
    }

    public void setAdvert(List<AdvertBean> advert) {
        this.advert = advert;
    }

    public void setBottom_advert(AdvertBean bottom_advert) {
        this.bottom_advert = bottom_advert;
    }

    public void setHead_data(List<HeadDataBean> head_data) {
        this.head_data = head_data;
    }

    public void setIs_new_message(int is_new_message) {
        this.is_new_message = is_new_message;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public void setScreen(AdvertBean screen) {
        this.screen = screen;
    }

    /**
     * type and is_read are plain ints that this class does not interpret or check.
     */
    public static class NoticeBean {
        private int type;
        private String url;
        private String context;
        private int is_read;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getContext() {
            return context;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }

    /**
     * Holds the same name and consumption pair as BarHeaderBean.listbean, but this class is
     * static, so it needs no enclosing instance.
     */
    public static class HeadDataBean {

        private String item_name;
        private double item_consume;
        public double getItem_consume() {
            return item_consume;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_consume(double item_consume) {
            this.item_consume = item_consume;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }

    /**
     * url and img_url are set separately, and nothing here checks either one for null or format.
     */
    public static class AdvertBean {
        private String url;
        private String img_url;
        public String getUrl() {
            return url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
