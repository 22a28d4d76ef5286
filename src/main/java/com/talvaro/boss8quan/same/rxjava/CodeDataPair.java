/*
 * Mutable holder pairing an int code with an untyped data payload.
 */
package com.talvaro.boss8quan.same.rxjava;

public class CodeDataPair {
    public int code;
    public Object data;

    public CodeDataPair() {
    }

    public CodeDataPair(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
