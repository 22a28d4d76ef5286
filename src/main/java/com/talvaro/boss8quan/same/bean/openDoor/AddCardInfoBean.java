/*
 * Serializable value carrying the card details needed to add a card. The dates are strings here,
 * while CardDetailsBean keeps them as longs.
 */
package com.talvaro.boss8quan.same.bean.openDoor;

import java.io.Serializable;

public class AddCardInfoBean implements Serializable {

    /**
     * The only constructor needs all five values. The fields stay public, so they can still be
     * changed afterward.
     */
    public AddCardInfoBean(String card_number, String user_name, String start_date, String end_date, int card_type) {
        this.card_number = card_number;
        this.user_name = user_name;
        this.start_date = start_date;
        this.end_date = end_date;
        this.card_type = card_type;
    }

    public String card_number;

    public String user_name;

    public String start_date;

    public String end_date;

    public int card_type;
}
