/*
 * One online payment income entry with title, message, time and date strings.
 */
package com.talvaro.boss8quan.same.bean;

public class OnlinePayIncome {

    public String title;
    public String msg;
    public String time;
    public String date;
}
