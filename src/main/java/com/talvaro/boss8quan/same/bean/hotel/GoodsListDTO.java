/*
 * A goods row with a name, a whole-number price and a quantity, plus a selection flag.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class GoodsListDTO {
    private String _id;
    /**
     * Read and written directly, with no accessor; it starts false.
     */
    public boolean isCheck;
    private String goods_name;
    private int price;
    private int num;
    public String get_id() { return _id; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
