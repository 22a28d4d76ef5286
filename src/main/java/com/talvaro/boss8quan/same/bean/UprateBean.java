/*
 * Holds a float rate, an int fazhi, and the same area and chart lists as UpnumBean, all through
 * plain getters and setters.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class UprateBean {

    private float current_rate;
    /**
     * fazhi is an int here but a float in OnlinePaymentBean, so the two beans do not share one
     * type for it.
     */
    private int fazhi;
    private List<AreaDataBean> area_data;
    private List<BarManagerBean.ChartDataBean.ListBean> chart_data;

    public float getCurrent_rate() {
        return current_rate;
    }

    public int getFazhi() {
        return fazhi;
    }

    public List<AreaDataBean> getArea_data() {
        return area_data;
    }

    public List<BarManagerBean.ChartDataBean.ListBean> getChart_data() {
        return chart_data;
    }

    public void setCurrent_rate(float current_rate) {
        this.current_rate = current_rate;
    }

    public void setFazhi(int fazhi) {
        this.fazhi = fazhi;
    }

    public void setArea_data(List<AreaDataBean> area_data) {
        this.area_data = area_data;
    }

    public void setChart_data(List<BarManagerBean.ChartDataBean.ListBean> chart_data) {
        this.chart_data = chart_data;
    }
}
