/*
 * Serializable store record made of public strings plus two option lists whose items are
 * TypeOptionsBean key and value pairs.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;
import java.util.List;

public class StoreInfoBean implements Serializable {

    public String site_id;
    public String site_name;
    public String site_alias;
    public String contact;
    public String contact_phone;
    public String contact_email;
    public String site_address;
    public String corpid_type;
    public String corpid_no;
    public String corpid_type_name;
    public String contact_type;
    public String contact_type_name;
    public List<TypeOptionsBean> corpid_type_options;//证件类型列表
    public List<TypeOptionsBean> contact_type_options;//联系人类型列表

    /**
     * This is an inner class, not a static one, so each instance is tied to an outer StoreInfoBean
     * and needs one to be created.
     */
    public class TypeOptionsBean implements Serializable {
        public String key;
        public String value;
        public int show_corpid;
    }

}
