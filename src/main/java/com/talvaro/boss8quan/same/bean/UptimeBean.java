/*
 * Same layout as UprateBean, but with a double used_time instead of a rate. Both lists reuse the
 * shared area and chart row types.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class UptimeBean {

    /**
     * A double with no unit fixed by this class, so callers decide how to format it.
     */
    private double used_time;
    private List<AreaDataBean> area_data;
    private List<BarManagerBean.ChartDataBean.ListBean> chart_data;

    public double getUsed_time() {
        return used_time;
    }

    public List<AreaDataBean> getArea_data() {
        return area_data;
    }

    public List<BarManagerBean.ChartDataBean.ListBean> getChart_data() {
        return chart_data;
    }

    public void setUsed_time(double used_time) {
        this.used_time = used_time;
    }

    public void setArea_data(List<AreaDataBean> area_data) {
        this.area_data = area_data;
    }

    public void setChart_data(List<BarManagerBean.ChartDataBean.ListBean> chart_data) {
        this.chart_data = chart_data;
    }

}
