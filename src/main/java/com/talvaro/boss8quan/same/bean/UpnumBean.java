/*
 * Holds a count together with area rows and chart rows. The chart rows reuse
 * BarManagerBean.ChartDataBean.ListBean, so changing that nested type changes what this bean
 * holds.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class UpnumBean {

    private int up_count;
    private List<AreaDataBean> area_data;
    /**
     * The lists are kept by reference once set and stay null until then.
     */
    private List<BarManagerBean.ChartDataBean.ListBean> chart_data;

    public int getUp_count() {
        return up_count;
    }

    public List<AreaDataBean> getArea_data() {
        return area_data;
    }

    public List<BarManagerBean.ChartDataBean.ListBean> getChart_data() {
        return chart_data;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public void setArea_data(List<AreaDataBean> area_data) {
        this.area_data = area_data;
    }

    public void setChart_data(List<BarManagerBean.ChartDataBean.ListBean> chart_data) {
        this.chart_data = chart_data;
    }

}
