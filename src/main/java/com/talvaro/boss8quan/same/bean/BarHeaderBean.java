/*
 * Wraps a list of name and value items that the caller passes to the only constructor.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BarHeaderBean {

    public List<listbean> list;

    public BarHeaderBean(List<listbean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing BarHeaderBean and is created as
     * outer.new listbean(); item_consume here is a double, not a String.
     */
    public class listbean {

        private double item_consume;
        private String item_name;

        public double getItem_consume() {
            return item_consume;
        }

        public void setItem_consume(double item_consume) {
            this.item_consume = item_consume;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

    }
}
