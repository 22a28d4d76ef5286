/*
 * Describes a place by public lou, ceng and fang fields plus fxing, and is Serializable.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import android.text.TextUtils;

import java.io.Serializable;

public class PlaceBean implements Serializable {
    public String lou_id;
    public String lou_name;
    public int lou_xuhao;
    public String ceng_id;
    public String ceng_name;
    public String fang_id;
    public String fang_name;
    public String fxing;

    public PlaceBean() {
    }

    /**
     * Fills every field except fxing, which stays null until it is assigned directly.
     */
    public PlaceBean(String lou_id, String lou_name, int lou_xuhao, String ceng_id, String ceng_name, String fang_id, String fang_name) {
        this.lou_id = lou_id;
        this.lou_name = lou_name;
        this.lou_xuhao = lou_xuhao;
        this.ceng_id = ceng_id;
        this.ceng_name = ceng_name;
        this.fang_id = fang_id;
        this.fang_name = fang_name;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string. So a fang_id of null or "" gives
     * true and "12" gives false, whatever the lou and ceng fields hold.
     */
    public boolean isEmptyValue() {
        return ((TextUtils.isEmpty(fang_id)));
    }
}
