package com.talvaro.boss8quan.same.bean;

import com.google.gson.annotations.SerializedName;

/** One figure of a dashboard banner plate (the 73 header's item_name). */
public class MainBannerManagerBean {
    @SerializedName("item_name")
    private String name;

    public String getName() {
        return name;
    }
}
