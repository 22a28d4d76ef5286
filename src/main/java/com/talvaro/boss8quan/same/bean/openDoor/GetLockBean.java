package com.talvaro.boss8quan.same.bean.openDoor;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a lock count and a list of LockListBean entries, each with box and lock names and ids plus
 * an int electric value.
 */
public class GetLockBean {

    public int lock_count;
    public List<LockListBean> lock_list;

    public class LockListBean implements Serializable {

        public String box_id;
        public String box_name;
        public String lock_id;
        public String lock_name;
        public int electric;
    }
}
