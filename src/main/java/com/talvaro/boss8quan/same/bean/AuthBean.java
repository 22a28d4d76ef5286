/*
 * A serializable auth entry with key, title, url and note fields, extending ReceiverBaseBean with
 * itself as the type argument.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class AuthBean extends ReceiverBaseBean<AuthBean> implements Serializable {
    public String au_key;
    public String au_title;
    public String au_url;
    public String au_note;
}
