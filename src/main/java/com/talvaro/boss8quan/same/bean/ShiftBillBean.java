/*
 * Stores one record in nineteen private fields behind getters and setters. Most fields are
 * strings, plus two ints, is_hotel and version. Every getter returns its field unchanged and every
 * setter overwrites it, so the class adds no logic. Unset strings stay null and unset ints read 0.
 * Several flags and times are strings rather than booleans or numbers, so callers must compare or
 * parse the text themselves.
 */
package com.talvaro.boss8quan.same.bean;

public class ShiftBillBean {

    private String cashier_name;
    private String chain_id;
    private String content;
    private String date_time;
    /**
     * id and _id are separate fields with separate accessors, and setting one does not change the
     * other.
     */
    private String id;
    /**
     * is_hotel is an int while is_read is a string, so these two flag-like fields need different
     * checks.
     */
    private int is_hotel;
    private String is_read;
    /**
     * message and msg are two independent fields, and nothing here keeps them in step.
     */
    private String message;
    private String message_id;
    private String message_type;
    private String msg;
    private String notice_id;
    private String shift_id;
    /**
     * shift_time is text, so ordering records by it sorts them as strings unless the value is
     * parsed first.
     */
    private String shift_time;
    private String site_id;
    private String status;
    private String title;
    /**
     * Reads 0 until set. Nothing in this class compares versions.
     */
    private int version;
    private String _id;

    public String getCashier_name() {
        return cashier_name;
    }

    public String getChain_id() {
        return chain_id;
    }

    public String getContent() {
        return content;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_hotel() {
        return is_hotel;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getShift_id() {
        return shift_id;
    }

    public String getShift_time() {
        return shift_time;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The accessors for _id are named get_id and set_id, following the field name rather than the
     * getId pair above.
     */
    public String get_id() {
        return _id;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_hotel(int is_hotel) {
        this.is_hotel = is_hotel;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public void setShift_time(String shift_time) {
        this.shift_time = shift_time;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
