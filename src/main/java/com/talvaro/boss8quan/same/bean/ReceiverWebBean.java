package com.talvaro.boss8quan.same.bean;

/**
 * The extra parameters of an opened push notification; only the message type is read.
 */
public class ReceiverWebBean {
    public String msg_type;
}
