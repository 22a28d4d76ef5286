/*
 * Serializable flat holder of seven public string fields. Unlike the envelope types, it has no
 * separate payload field.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class ReceiverMessageBean implements Serializable {

    public String msg_type;
    public String au_title;
    public String au_url;
    public String au_note;
    public String site_code;
    public String site_name;
    public String au_key;
}
