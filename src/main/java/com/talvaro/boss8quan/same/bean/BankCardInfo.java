/*
 * Groups a store's basic info with its bank info in one object.
 */
package com.talvaro.boss8quan.same.bean;

public class BankCardInfo {
    public StoreInfoBean basic;
    public BankInfoBean bank;
}
