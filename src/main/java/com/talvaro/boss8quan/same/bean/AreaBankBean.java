/*
 * Serializable holder of a bank site name and union_no, with an AREA_BANK string constant.
 */
package com.talvaro.boss8quan.same.bean;

import java.io.Serializable;

public class AreaBankBean implements Serializable {

    public final static String AREA_BANK = "area_bank";

    public String bank_site_name, union_no;
}
