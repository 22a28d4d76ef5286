/*
 * Holds a count and a list of LockListBean rows that name the lou, ceng and fang along with
 * lock_name and lock_electricity.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.io.Serializable;
import java.util.List;

public class GetHotelLockBean {

    public int count;
    public List<LockListBean> list;

    /**
     * LockListBean is a non-static inner class, so creating an instance needs an enclosing
     * GetHotelLockBean.
     */
    public class LockListBean implements Serializable {
        public String _id;
        public String ceng_name;
        public String fang_name;
        public int lock_electricity;
        public String lock_name;
        public String lou_name;
    }
}
