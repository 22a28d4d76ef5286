/*
 * Holds an auth phone and a string-to-string bank map; BankCard wraps one bank string.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.Map;

public class BankCardsBean {

    public String auth_phone;
    public Map<String,String > bank_all_List;

    public static class BankCard{
        public String bank;
    }

}
