/*
 * Pairs a ChatDTO with an IncomeDTO as one result; both start null and are read and replaced as
 * whole objects through the accessors.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class BusinessIncomeBean {


    private ChatDTO chat;
    private IncomeDTO income;

    public ChatDTO getChat() {
        return chat;
    }

    public IncomeDTO getIncome() {
        return income;
    }

    public void setChat(ChatDTO chat) {
        this.chat = chat;
    }

    public void setIncome(IncomeDTO income) {
        this.income = income;
    }

}
