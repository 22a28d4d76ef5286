/*
 * Checks the café and hotel lock lists against the seeded data. The café test checks the row
 * count, the first row's name and battery, and that tapping the row opens that lock. The hotel
 * test checks the header count and the first row's room label.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelLockManagerActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.LockManagerActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.OpenLockActivity;

import org.junit.Test;

/** The lock lists (83 café, 137 hotel) share item_lock_list; a row opens that lock. */
public class LockListTest extends DoorEnv {
    @Test
    public void cafeListShowsLocksAndOpensOne() {
        mode(false, "101");
        LockManagerActivity a = start(LockManagerActivity.class, "site_id", "101");
        // One row for each lock the store holds for site 101.
        assertEquals(where("doorLocks", "site_id", "101").size(), rows(a, R.id.recycler));
        assertEquals("前台门", ((TextView) row(a, R.id.recycler, 0).findViewById(R.id.tv_name)).getText().toString());
        // Battery is shown as a whole percentage with a % sign.
        assertEquals("76%", ((TextView) row(a, R.id.recycler, 0).findViewById(R.id.tv_electricity)).getText().toString());
        row(a, R.id.recycler, 0).performClick();
        assertEquals("前台门", text(next(a, OpenLockActivity.class), R.id.tv_name));
    }

    @Test
    public void hotelListShowsRoomOfEachLock() {
        mode(true, "H001");
        HotelLockManagerActivity a = start(HotelLockManagerActivity.class, "site_id", "H001");
        assertEquals("当前门锁（" + where("doorLocks", "site_id", "H001").size() + "）", text(a, R.id.tv_num));
        // The hotel row shows the room number followed by a bracketed label.
        assertEquals("301【主楼-3层】", ((TextView) row(a, R.id.recycler, 0).findViewById(R.id.tv_room_number)).getText().toString());
    }
}
