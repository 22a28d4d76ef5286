/*
 * Pairs a ChatDTOX, whose day list uses DayListDTOX, with an IncomeSaleDTO; both fields start null
 * and are replaced as whole objects.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class ChatFangOrChuangBean {

    private ChatDTOX chat;
    private IncomeSaleDTO income_sale;

    public ChatDTOX getChat() {
        return chat;
    }

    public IncomeSaleDTO getIncome_sale() {
        return income_sale;
    }

    public void setChat(ChatDTOX chat) {
        this.chat = chat;
    }

    public void setIncome_sale(IncomeSaleDTO income_sale) {
        this.income_sale = income_sale;
    }

}
