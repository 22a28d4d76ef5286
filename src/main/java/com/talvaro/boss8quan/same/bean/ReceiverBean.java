/*
 * Untyped serializable envelope whose constructor sets a type string and any Object payload.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class ReceiverBean implements Serializable {
    public String msg_type;
    public Object msg;

    public ReceiverBean(String msg_type, Object msg) {
        this.msg_type = msg_type;
        this.msg = msg;
    }
}
