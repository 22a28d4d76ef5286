package com.talvaro.boss8quan.same.bean.openDoor;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A record row whose type field chooses its view type in a multi-type adapter through getItemType.
 * Possible values are TOP, MIDDLE, BOTTOM and NORMAL (1 to 4). The default 0 matches none of these
 * constants.
 */
public class DoorRecordItemBean implements MultiItemEntity {

    public static final int TOP = 1;
    public static final int MIDDLE = 2;
    public static final int BOTTOM = 3;

    public static final int NORMAL = 4;

    public int type;

    public String id;

    public String lock_name;

    public String card_no;

    public String mode_name;

    public String record_name;

    public String record_date;

    public String record_time;


    /**
     * Returns the type field as it stands, so the caller must set type before the item is given to
     * an adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
