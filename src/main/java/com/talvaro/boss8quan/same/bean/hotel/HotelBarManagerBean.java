/*
 * Bundles the chart, ruzhu and site_auth types nested in BarManagerBean with an income list of
 * BarHeaderBean.listbean and an is_new_message number kept as a double.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import com.talvaro.boss8quan.same.bean.BarHeaderBean;
import com.talvaro.boss8quan.same.bean.BarManagerBean;

import java.util.List;

public class HotelBarManagerBean {
    public BarManagerBean.ChartDataBean chart;
    public BarManagerBean.RuZhuBean ruzhu;
    public double is_new_message;
    public List<BarHeaderBean.listbean> income;
    public List<BarManagerBean.SiteAuthBean> site_auth;
}
