package com.talvaro.boss8quan.same.bean.openDoor;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups items under one record_date string. list starts as an empty ArrayList, so items can be
 * added without a null check.
 */
public class DoorRecordBean {

    public String record_date;

    public List<DoorRecordItemBean> list=new ArrayList<>();


}
