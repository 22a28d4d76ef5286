/*
 * Holds five String fields for one entry of the list read through ModifyDetailsBean.getList().
 * price and re_price are both Strings, so computing the change, for example 200 to 180 giving -20,
 * needs both parsed first.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ListDTOX {

    private String _id;//房间id
    private String f_date;//这一天的日期
    private String modify_log_id;//房间日志id
    private String price;//原来修改之前的价格
    private String re_price;//修改之后的价格

    public String getF_date() {
        return f_date;
    }

    public String getModify_log_id() {
        return modify_log_id;
    }

    public String getPrice() {
        return price;
    }

    public String getRe_price() {
        return re_price;
    }

    /**
     * The accessors for _id are named get_id and set_id and keep the leading underscore.
     */
    public String get_id() {
        return _id;
    }

    public void setF_date(String f_date) {
        this.f_date = f_date;
    }

    public void setModify_log_id(String modify_log_id) {
        this.modify_log_id = modify_log_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRe_price(String re_price) {
        this.re_price = re_price;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
