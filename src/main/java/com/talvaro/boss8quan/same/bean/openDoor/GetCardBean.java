package com.talvaro.boss8quan.same.bean.openDoor;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a card count, an int can_add value with its add_msg text, and a list of CardListBean
 * entries. In CardListBean the card_id is a String, unlike the int card_id in CardDetailsBean.
 */
public class GetCardBean {

    public int card_count;
    public int can_add;
    public String add_msg;
    public List<CardListBean> card_list;

    public class CardListBean implements Serializable {

        public String card_id;
        public String card_number;
        public String user_name;
        public String card_date_str;
        public int lock_num;
    }
}
