/*
 * Public fields, no accessors; PayDataBean is a non-static inner class, so it needs an enclosing
 * instance.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class CheckOutActionBean {

    public String msg;
    public int verify_code;
    public PayDataBean pay_data;

    public class PayDataBean {

        public String order_sn;
        public int expire_sec;
        public String code_url;

    }
}
