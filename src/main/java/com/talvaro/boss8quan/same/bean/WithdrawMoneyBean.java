/*
 * Holds a money string, a kf_url string, and chain data as an int flag, an id and an int count.
 * The getters and setters store and return values unchanged.
 */
package com.talvaro.boss8quan.same.bean;

public class WithdrawMoneyBean {

    private String money;
    private String kf_url;
    /**
     * is_chain and chain_num read 0 until set, while the string fields read null.
     */
    private int is_chain;
    private String chain_id;
    private int chain_num;

    public String getMoney() {
        return money;
    }

    public String getKf_url() {
        return kf_url;
    }

    public int getIs_chain() {
        return is_chain;
    }

    public String getChain_id() {
        return chain_id;
    }

    public int getChain_num() {
        return chain_num;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setKf_url(String kf_url) {
        this.kf_url = kf_url;
    }

    public void setIs_chain(int is_chain) {
        this.is_chain = is_chain;
    }

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public void setChain_num(int chain_num) {
        this.chain_num = chain_num;
    }
}
