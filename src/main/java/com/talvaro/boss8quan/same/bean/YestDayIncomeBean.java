/*
 * Income breakdown with all six amounts held as strings.
 */
package com.talvaro.boss8quan.same.bean;

public class YestDayIncomeBean{

    public String income_all_money;
    public String onlinecharge_income;
    public String shift_income;
    public String return_income;
    public String all_income;
    public String income_onlinecharge;
}
