/*
 * A title plus a list of RecordItem rows from WithdrawRecord0Item, matching that class's shape.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class WithdrawBean {
    public String title;
    public List<WithdrawRecord0Item.RecordItem> content;//WithdrawRecord0Item

}
