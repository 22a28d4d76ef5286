/*
 * Generic serializable envelope that pairs a message-type string with a payload of type T.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class ReceiverBaseBean<T> implements Serializable{
    public String msg_type;
    public T msg;
}
