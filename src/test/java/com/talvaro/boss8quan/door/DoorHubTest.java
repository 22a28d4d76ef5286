/*
 * Opens the café and hotel door hubs and checks their counters against the number of records the
 * store holds for the site. In café mode it also follows the lock entry to the lock list. Expected
 * values come from where() queries, not fixed numbers, so they follow whatever data the store
 * starts with.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelDoorManagerActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.DoorManagerActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.LockManagerActivity;

import org.junit.Test;

/** The door hubs show the site's counts (107 café, 192 hotel) and open the tools. */
public class DoorHubTest extends DoorEnv {
    @Test
    public void cafeHubCountsLocksGatewaysAndCards() {
        mode(false, "101");
        DoorManagerActivity a = start(DoorManagerActivity.class, "site_id", "101");
        // Each counter is the store's record count for the site followed by its unit suffix.
        assertEquals(where("doorLocks", "site_id", "101").size() + "把", text(a, R.id.tv_lock_num));
        assertEquals(where("doorGateways", "site_id", "101").size() + "个", text(a, R.id.tv_wang_num));
        assertEquals(where("doorCards", "site_id", "101").size() + "张", text(a, R.id.tv_card_num));
        click(a, R.id.tv_lock);
        assertEquals("当前门锁（" + where("doorLocks", "site_id", "101").size() + "）", text(next(a, LockManagerActivity.class), R.id.tv_num));
    }

    @Test
    public void hotelHubCountsLocksAndGateways() {
        // Hotel mode is set before the hotel hub opens, as the dashboard would set it.
        mode(true, "H001");
        HotelDoorManagerActivity a = start(HotelDoorManagerActivity.class, "site_id", "H001");
        assertEquals(where("doorLocks", "site_id", "H001").size() + "把", text(a, R.id.tv_lock_num));
        assertEquals(where("doorGateways", "site_id", "H001").size() + "个", text(a, R.id.tv_wang_num));
    }
}
