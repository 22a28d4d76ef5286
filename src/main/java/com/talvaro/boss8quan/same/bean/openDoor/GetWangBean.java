package com.talvaro.boss8quan.same.bean.openDoor;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a gateway count and a list of GatewayListBean entries, each with an int id, names, an int
 * online value and a lock count.
 */
public class GetWangBean {

    public int gateway_count;
    public List<GatewayListBean> gateway_list;

    public class GatewayListBean implements Serializable {

        public int gateway_id;
        public String gateway_name;
        public String wifi_name;
        public int online;
        public int lock_count;
    }
}
