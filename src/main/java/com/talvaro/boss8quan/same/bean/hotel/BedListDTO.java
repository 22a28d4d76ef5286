/*
 * Flat data holder for one entry made of forty-six fields of ids, names, display text, colours,
 * time strings and flags, each with a getter and a setter. No method validates, converts or
 * derives anything, so a getter returns exactly what its setter last stored, and nothing links
 * related fields to each other. Reads before any set see Java defaults.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class BedListDTO {

    
    /**
     * Six fields are ints (bedType, cleanState, has_detail, is_jinding, is_lian and is_yuli) and
     * read as 0 until set; all others are Strings or an Object and read as null, so an explicit 0
     * cannot be told apart from a missing int value.
     */
    private String bedName;
    private int bedType;
    private String carNum;
    private String channel;
    /**
     * channel and channel_name are stored independently; setting one never updates the other.
     */
    private String channel_name;
    private String chuang_name;
    /**
     * chuang_num is text, not a number, so ordering or arithmetic needs parsing first; compared as
     * Strings, "10" sorts before "9".
     */
    private String chuang_num;
    private String chuang_qianzhui;
    private int cleanState;
    /**
     * create_time, update_time, stayTime and yuli_date are unparsed Strings; nothing checks their
     * format or that update_time is not earlier than create_time.
     */
    private String create_time;
    /**
     * Id and name pairs such as fang_id with fang_name and fangxing_id with fangxing_name are set
     * separately, so changing an id leaves the old name in place until its own setter runs.
     */
    private String fang_id;
    private String fang_name;
    private String fangxing_id;
    private String fangxing_name;
    private String gender;
    private int has_detail;
    private String img;
    /**
     * The is_ flags do not share a type: is_jinding, is_lian and is_yuli are ints, is_ruzhu and
     * is_zang are Strings and is_yuding is an Object, so a test written for one, such as
     * getIs_lian() != 0, cannot be reused on another.
     */
    private int is_jinding;
    private int is_lian;
    private String is_ruzhu;
    /**
     * As an Object this can hold a value of any type or null; readers must check the runtime type
     * with instanceof before casting, or a ClassCastException is thrown.
     */
    private Object is_yuding;
    private int is_yuli;
    private String is_zang;
    /**
     * jf_class is a String here, while BedMessageDTO declares a field of the same name as an int.
     */
    private String jf_class;
    private String lian_icon_url;
    /**
     * logo_bed_color, logo_bg_color and text_color are plain Strings with no format check, so a
     * malformed value only fails where it is later parsed.
     */
    private String logo_bed_color;
    private String logo_bg_color;
    private String name;
    private String operator;
    /**
     * Stored as given; nothing here computes it from operator or compares the two.
     */
    private String operator_md5;
    private String remark;
    /**
     * roomNum and roomType are independent Strings, kept apart from fang_id and fangxing_id with
     * no link enforced between them.
     */
    private String roomNum;
    private String roomType;
    private String shaixuanType;
    private String site_id;
    private String status;
    private String stayTime;
    private String stayType;
    private String tag;
    private String text;
    private String text_color;
    private String tips;
    private String update_time;
    private String userGrade;
    private String yuli_date;
    /**
     * The leading underscore carries into the accessor names get_id and set_id, the only way to
     * reach this private field from outside.
     */
    private String _id;

    public String getBedName() {
        return bedName;
    }

    public int getBedType() {
        return bedType;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChuang_name() {
        return chuang_name;
    }

    public String getChuang_num() {
        return chuang_num;
    }

    public String getChuang_qianzhui() {
        return chuang_qianzhui;
    }

    public int getCleanState() {
        return cleanState;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFang_id() {
        return fang_id;
    }

    public String getFang_name() {
        return fang_name;
    }

    public String getFangxing_id() {
        return fangxing_id;
    }

    public String getFangxing_name() {
        return fangxing_name;
    }

    public String getGender() {
        return gender;
    }

    public int getHas_detail() {
        return has_detail;
    }

    public String getImg() {
        return img;
    }

    public int getIs_jinding() {
        return is_jinding;
    }

    public int getIs_lian() {
        return is_lian;
    }

    public String getIs_ruzhu() {
        return is_ruzhu;
    }

    /**
     * Returns the stored reference unchanged, whatever type was last set; null if never set.
     */
    public Object getIs_yuding() {
        return is_yuding;
    }

    public int getIs_yuli() {
        return is_yuli;
    }

    public String getIs_zang() {
        return is_zang;
    }

    public String getJf_class() {
        return jf_class;
    }

    public String getLian_icon_url() {
        return lian_icon_url;
    }

    public String getLogo_bed_color() {
        return logo_bed_color;
    }

    public String getLogo_bg_color() {
        return logo_bg_color;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperator_md5() {
        return operator_md5;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getShaixuanType() {
        return shaixuanType;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStayTime() {
        return stayTime;
    }

    public String getStayType() {
        return stayType;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getText_color() {
        return text_color;
    }

    public String getTips() {
        return tips;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public String getYuli_date() {
        return yuli_date;
    }

    public String get_id() {
        return _id;
    }

    public void setBedName(String bedName) {
        this.bedName = bedName;
    }

    /**
     * No range check: any int, including negatives, is stored as is.
     */
    public void setBedType(int bedType) {
        this.bedType = bedType;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChuang_name(String chuang_name) {
        this.chuang_name = chuang_name;
    }

    public void setChuang_num(String chuang_num) {
        this.chuang_num = chuang_num;
    }

    public void setChuang_qianzhui(String chuang_qianzhui) {
        this.chuang_qianzhui = chuang_qianzhui;
    }

    public void setCleanState(int cleanState) {
        this.cleanState = cleanState;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFang_id(String fang_id) {
        this.fang_id = fang_id;
    }

    public void setFang_name(String fang_name) {
        this.fang_name = fang_name;
    }

    public void setFangxing_id(String fangxing_id) {
        this.fangxing_id = fangxing_id;
    }

    public void setFangxing_name(String fangxing_name) {
        this.fangxing_name = fangxing_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHas_detail(int has_detail) {
        this.has_detail = has_detail;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_jinding(int is_jinding) {
        this.is_jinding = is_jinding;
    }

    public void setIs_lian(int is_lian) {
        this.is_lian = is_lian;
    }

    public void setIs_ruzhu(String is_ruzhu) {
        this.is_ruzhu = is_ruzhu;
    }

    /**
     * Accepts any object, so a reader may find a different type than an earlier caller stored.
     */
    public void setIs_yuding(Object is_yuding) {
        this.is_yuding = is_yuding;
    }

    public void setIs_yuli(int is_yuli) {
        this.is_yuli = is_yuli;
    }

    public void setIs_zang(String is_zang) {
        this.is_zang = is_zang;
    }

    public void setJf_class(String jf_class) {
        this.jf_class = jf_class;
    }

    public void setLian_icon_url(String lian_icon_url) {
        this.lian_icon_url = lian_icon_url;
    }

    public void setLogo_bed_color(String logo_bed_color) {
        this.logo_bed_color = logo_bed_color;
    }

    public void setLogo_bg_color(String logo_bg_color) {
        this.logo_bg_color = logo_bg_color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperator_md5(String operator_md5) {
        this.operator_md5 = operator_md5;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setShaixuanType(String shaixuanType) {
        this.shaixuanType = shaixuanType;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public void setStayType(String stayType) {
        this.stayType = stayType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public void setYuli_date(String yuli_date) {
        this.yuli_date = yuli_date;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
