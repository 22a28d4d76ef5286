/*
 * Serializable record of one shift: several money amounts as doubles, plus cashier name, shift id,
 * shift time and message.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class BillDetailItem implements Serializable {

    public double total_cash;
    public double return_money;
    public double online_charge_money;
    public double all_income;
    public double shift_money;
    public String cashier_name;
    public String shift_id;
    public String shift_time;
    public String message;
    public double real_money;
}
