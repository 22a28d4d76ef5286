/*
 * Pairs an int img with a String value and has no behavior.
 */
package com.talvaro.boss8quan.same.bean;

public class MeTollBean {
    public int img;
    public String value;
}
