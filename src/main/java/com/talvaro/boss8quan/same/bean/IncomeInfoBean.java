/*
 * Income header data: an auth flag, two titles, and today's and on-duty income strings.
 */
package com.talvaro.boss8quan.same.bean;

public class IncomeInfoBean {
    public int is_auth;
    public String title;
    public String second_title;
    public String today_income;
    public String onduty_income;

}
