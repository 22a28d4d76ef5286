/*
 * Holds one row of three strings, a money amount, a chain name and a chain id, with plain getters
 * and setters. Amounts stay text, and unset fields are null.
 */
package com.talvaro.boss8quan.same.bean;

public class WithdrawMoneyListBean {

    private String money;
    private String chain_name;
    private String chain_id;

    public String getMoney() {
        return money;
    }

    public String getChain_name() {
        return chain_name;
    }

    public String getChain_id() {
        return chain_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setChain_name(String chain_name) {
        this.chain_name = chain_name;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }
}
