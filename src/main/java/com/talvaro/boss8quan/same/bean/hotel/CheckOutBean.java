/*
 * Data holder for a checkout result: names, colours, a message, flags, an amount, verification
 * values and two lists of line items. Accessors store and return values unchanged; unset fields
 * keep Java defaults (null, 0, 0.0 or false).
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class CheckOutBean {

    private String entity_name;
    /**
     * goods_info uses GoodsListDTO, the same element type as CheckOutGoodsBean's goods_list, and
     * the getter returns the list itself, so edits by a caller change this object.
     */
    private List<GoodsListDTO> goods_info;
    /**
     * Its getter is isIs_return, the is-prefix rule applied to a name that already starts with
     * is_; it reads false until set.
     */
    private boolean is_return;

    private String logo_bg_color;

    private String logo_color;
    private String msg;
    /**
     * open_member_pay and open_member_pay_message_auth are ints rather than booleans, so any int
     * is kept unchanged and 0 is what they read before being set.
     */
    private int open_member_pay;
    private int open_member_pay_message_auth;
    private List<OrderInfoDTO> order_info;
    private String return_note;

    private String room_type_name;

    /**
     * Returned exactly as stored with no rounding; reads 0.0 until set.
     */
    private double settle_amount;
    /**
     * verify_code and verify_token are set separately and nothing here ties one to the other.
     */
    private int verify_code;
    private String verify_token;

    public String getEntity_name() {
        return entity_name;
    }

    public List<GoodsListDTO> getGoods_info() {
        return goods_info;
    }

    public String getLogo_bg_color() {
        return logo_bg_color;
    }

    public String getLogo_color() {
        return logo_color;
    }

    public String getMsg() {
        return msg;
    }

    public int getOpen_member_pay() {
        return open_member_pay;
    }

    public int getOpen_member_pay_message_auth() {
        return open_member_pay_message_auth;
    }

    public List<OrderInfoDTO> getOrder_info() {
        return order_info;
    }

    public String getReturn_note() {
        return return_note;
    }

    public String getRoom_type_name() {
        return room_type_name;
    }

    public double getSettle_amount() {
        return settle_amount;
    }

    public int getVerify_code() {
        return verify_code;
    }

    public String getVerify_token() {
        return verify_token;
    }

    public boolean isIs_return() {
        return is_return;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public void setGoods_info(List<GoodsListDTO> goods_info) {
        this.goods_info = goods_info;
    }

    public void setIs_return(boolean is_return) {
        this.is_return = is_return;
    }

    public void setLogo_bg_color(String logo_bg_color) {
        this.logo_bg_color = logo_bg_color;
    }

    public void setLogo_color(String logo_color) {
        this.logo_color = logo_color;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpen_member_pay(int open_member_pay) {
        this.open_member_pay = open_member_pay;
    }

    public void setOpen_member_pay_message_auth(int open_member_pay_message_auth) {
        this.open_member_pay_message_auth = open_member_pay_message_auth;
    }

    public void setOrder_info(List<OrderInfoDTO> order_info) {
        this.order_info = order_info;
    }

    public void setReturn_note(String return_note) {
        this.return_note = return_note;
    }

    public void setRoom_type_name(String room_type_name) {
        this.room_type_name = room_type_name;
    }

    public void setSettle_amount(double settle_amount) {
        this.settle_amount = settle_amount;
    }

    public void setVerify_code(int verify_code) {
        this.verify_code = verify_code;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }
}
