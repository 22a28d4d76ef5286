/*
 * Holds back_money, pay_money and shiji_money strings, plus content as grouped lists of
 * BarDetailBean.ContentBean.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class OnlinePayInfo {

    public String back_money;
    public String pay_money;
    public String shiji_money;
    public List<List<BarDetailBean.ContentBean>> content;
}
