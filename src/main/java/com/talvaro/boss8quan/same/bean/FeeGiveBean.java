/*
 * Data for the fee-give screen: chart_data holds colors, titles and values as separate lists,
 * list_data holds per-day amounts, and dataBeanList holds header entries built in code. chart_data
 * and list_data are private with accessors. dataBeanList is public and starts as an empty
 * ArrayList, so HeaderDataBean items can be added to it without a null check.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.ArrayList;
import java.util.List;

public class FeeGiveBean {
    /**
     * Created eagerly, unlike chart_data and list_data, which stay null until they are set.
     */
    public List<HeaderDataBean> dataBeanList = new ArrayList<>();
    private ChartDataBean chart_data;
    private List<ListDataBean> list_data;

    public ChartDataBean getChart_data() {
        return chart_data;
    }

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public void setChart_data(ChartDataBean chart_data) {
        this.chart_data = chart_data;
    }

    public void setList_data(List<ListDataBean> list_data) {
        this.list_data = list_data;
    }

    /**
     * Nothing here ties the lengths of the three lists together, so code that reads them by a
     * shared index needs to check each size.
     */
    public static class ChartDataBean {

        private List<String> colors;
        private List<String> title;
        private List<Float> value;

        public List<String> getColors() {
            return colors;
        }

        public List<String> getTitle() {
            return title;
        }

        public List<Float> getValue() {
            return value;
        }

        public void setColors(List<String> colors) {
            this.colors = colors;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public void setValue(List<Float> value) {
            this.value = value;
        }
    }

    /**
     * One day's amounts keyed by a long date; total_give is stored as given and is not computed
     * from the other fields.
     */
    public static class ListDataBean {
        private double activity_money;
        private long date;
        private double other_profit;
        private double send_money;
        private double total_give;

        public double getActivity_money() {
            return activity_money;
        }

        public long getDate() {
            return date;
        }

        public double getOther_profit() {
            return other_profit;
        }

        public double getSend_money() {
            return send_money;
        }

        public double getTotal_give() {
            return total_give;
        }

        public void setActivity_money(double activity_money) {
            this.activity_money = activity_money;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setOther_profit(double other_profit) {
            this.other_profit = other_profit;
        }

        public void setSend_money(double send_money) {
            this.send_money = send_money;
        }

        public void setTotal_give(double total_give) {
            this.total_give = total_give;
        }
    }

    /**
     * Header entry built in code: the three-argument constructor leaves count null, and the
     * four-argument constructor also sets count.
     */
    public static class HeaderDataBean {
        public String title;
        public float value;
        public String color;
        public String count;

        public HeaderDataBean(String title, float value, String color) {
            this.title = title;
            this.value = value;
            this.color = color;
        }

        public HeaderDataBean(String title, String count, float value, String color) {
            this.title = title;
            this.count = count;
            this.value = value;
            this.color = color;
        }
    }
}
