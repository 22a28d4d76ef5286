/*
 * Pairs a week label with a mutable boolean check, both public.
 */
package com.talvaro.boss8quan.same.bean;

public class WeekBean {
    public boolean check;
    public String week;
}
