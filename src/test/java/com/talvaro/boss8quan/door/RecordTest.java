/*
 * Opens RecordActivity for site 101 and inspects its adapter. The first page holds at most 10
 * records, their ids fall from the first item on, and the first item begins a day group.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.DoorRecordItemBean;
import com.talvaro.boss8quan.same.view.activity.openDoor.RecordActivity;

import org.junit.Test;

import java.util.List;

/** The open records (108), newest first, grouped by day. */
public class RecordTest extends DoorEnv {
    @Test
    public void listsTheSitesRecordsNewestFirst() {
        mode(false, "101");
        RecordActivity a = start(RecordActivity.class, "site_id", "101");
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter()).getData();
        // With, say, 14 records for the site the list holds 10; with 6 it holds all 6.
        assertEquals(Math.min(10, where("doorRecords", "site_id", "101").size()), data.size());
        // Reading item 1 requires the site to have at least two records.
        DoorRecordItemBean first = (DoorRecordItemBean) data.get(0), second = (DoorRecordItemBean) data.get(1);
        // Ids are compared as numbers, so "12" ranks above "9".
        assertEquals(true, Long.parseLong(first.id) > Long.parseLong(second.id));
        // a day's first record opens its group (type 1 or 4)
        assertEquals(true, first.type == DoorRecordItemBean.TOP || first.type == DoorRecordItemBean.NORMAL);
    }
}
