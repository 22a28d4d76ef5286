/*
 * Wraps a single list of GoodsListDTO, returned by reference and null until set.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class CheckOutGoodsBean {

    private List<GoodsListDTO> goods_list;

    public List<GoodsListDTO> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListDTO> goods_list) {
        this.goods_list = goods_list;
    }

}
