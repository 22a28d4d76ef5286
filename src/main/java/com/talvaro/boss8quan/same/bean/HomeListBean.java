/*
 * A per-site row for the home list that also serves as a wheel picker entry and a multi-type
 * adapter item. The type field chooses the row layout through getViewType, with NORMAL, AD and
 * TOOLS as named values, and bottom_advert lets a row carry an advert. The two find methods
 * resolve the current site from SpUtil's "current_bar" key: they match on site_id and otherwise
 * fall back to the first entry, whose id is then written back.
 */
package com.talvaro.boss8quan.same.bean;

import android.text.TextUtils;

import com.ky.tool.mylibrary.adapter.node.MultiItem;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.widget.wheelview.WheelItem;

import java.io.Serializable;
import java.util.List;

public class HomeListBean implements MultiItem, Serializable, WheelItem {
    public static final int NORMAL = 0;
    public static final int AD = 1;
    public static final int TOOLS = 2;
    public HomeBean.AdvertBean bottom_advert;
    /**
     * Stays 0, which is NORMAL, when never set.
     */
    public int type;//0 正常 1 广告图 2 小工具
    private String site_id;
    private String site_name;
    public boolean check;
    private double income;
    private double is_chain;
    private double rate;
    private double use_time;
    private int up_num;
    private int chain_type;

    /**
     * Leaves every field at its default: null strings, zero numbers, type NORMAL and check false.
     */
    public HomeListBean() {
    }

    public HomeListBean(String site_id, String site_name) {
        this.site_id = site_id;
        this.site_name = site_name;
    }

    public HomeListBean(String site_id, String site_name, boolean check) {
        this.site_id = site_id;
        this.site_name = site_name;
        this.check = check;
    }

    /**
     * Shares the "current_bar" key with BarInfoBean.find, so whichever class last fell back to its
     * first entry decides the value the other one reads.
     */
    public static HomeListBean find(List<HomeListBean> infoBeans) {
        if (!CollectionUtils.isEmpty(infoBeans)) {
            return find(infoBeans, SpUtil.getString("current_bar"));
        }
        return null;
    }

    /**
     * Returns the entry whose site id matches current; otherwise the first entry, which is then stored as the current bar.
     */
    public static HomeListBean find(List<HomeListBean> data, String current) {
        int size = CollectionUtils.size(data);
        if (size > 0) {
            if (!TextUtils.isEmpty(current)) {
                for (int i = 0; i < size; i++) {
                    HomeListBean target = data.get(i);
                    if (TextUtils.equals(target.getSite_id(), current)) {
                        return target;
                    }
                }
            }
            // Fallback example: current "S2" against ids [S1, S3] matches nothing, so S1 is
            // returned and "S1" is stored.
            HomeListBean target = data.get(0);
            SpUtil.putString("current_bar", target.getSite_id());
            return target;
        }
        return null;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public double getIncome() {
        return income;
    }

    public double getIs_chain() {
        return is_chain;
    }

    public double getRate() {
        return rate;
    }

    public double getUse_time() {
        return use_time;
    }

    public int getUp_num() {
        return up_num;
    }

    public int getChain_type() {
        return chain_type;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setIs_chain(double is_chain) {
        this.is_chain = is_chain;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setUse_time(double use_time) {
        this.use_time = use_time;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public void setChain_type(int chain_type) {
        this.chain_type = chain_type;
    }

    @Override
    public CharSequence getDefaultTitle() {
        // Puts the name on one line and the id on the next; a null name shows as the text "null"
        // through string concatenation.
        return site_name + "\n" + site_id;
    }

    @Override
    public String getId() {
        return site_id;
    }

    /**
     * Returns type unchanged, so the adapter sees whatever value was assigned, for example 1 for
     * AD.
     */
    @Override
    public int getViewType() {
        return type;
    }
}
