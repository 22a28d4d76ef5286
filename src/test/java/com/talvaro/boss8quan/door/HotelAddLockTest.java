/*
 * Binds a lock in hotel mode. The room is picked on a separate screen, and its result is fed back
 * by hand: the intent the first screen would start is taken, that screen is started with it, and
 * its result intent is delivered back. The test then checks the server record's room and
 * lock_data, and the remote-unlock flag and hotel data written into the simulated lock.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.ChoosePlaceActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddLockSecondActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.BindSuccessActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.HotelAddLockFirstActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.ScanLockActivity;
import com.ttlock.bl.sdk.api.TTLockClient;

import org.junit.Test;
import org.robolectric.Shadows;

/** Hotel: SN (193) and room (138), hotel data written into the lock (156), bind with the room (140), name (147). */
public class HotelAddLockTest extends DoorEnv {
    @Test
    public void lockIsBoundToTheChosenRoom() {
        mode(true, "H001");
        TTLockClient.SimLock lock = new TTLockClient.SimLock("C1:7E:0A:44:00:02", "S202_440002");
        TTLockClient.LOCKS.clear();
        TTLockClient.LOCKS.add(lock);
        HotelAddLockFirstActivity first = start(HotelAddLockFirstActivity.class, "site_id", "H001");
        type(first, R.id.et_info, "SN440002");
        click(first, R.id.tv_place);
        // Takes the intent the first screen would have started, so the room picker can be run by
        // hand with the same request.
        Intent pick = Shadows.shadowOf(first).getNextStartedActivity();
        ChoosePlaceActivity place = start(ChoosePlaceActivity.class, pick);
        row(place, R.id.rv_right, 1).performClick(); // room 202: the first floor listed, its second room
        idle();
        click(place, R.id.tv_sure);
        // Returns the picker's result to the first screen as if it had come back from the started
        // activity.
        Shadows.shadowOf(first).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(place).getResultIntent());
        idle();
        click(first, R.id.tv_next);
        AddLockSecondActivity second = next(first, AddLockSecondActivity.class);
        click(second, R.id.tv_next);
        ScanLockActivity scan = next(second, ScanLockActivity.class);
        row(scan, R.id.recycler, 0).findViewById(R.id.tv_status).performClick();
        idle();
        BindSuccessActivity named = next(scan, BindSuccessActivity.class);
        type(named, R.id.cet_name, "客房门锁");
        click(named, R.id.tv_sure);

        JsonObject bound = find("doorLocks", "mac", lock.mac);
        assertEquals("H001", bound.get("site_id").getAsString());
        assertEquals("客房门锁", bound.get("lock_name").getAsString());
        assertEquals("202", bound.get("fang_name").getAsString());
        // remote unlock is switched on before the bind, and the bind stores the lock data that says so
        assertTrue(lock.remoteUnlock);
        // lock_data is the "ttlock|mac|keyId|1" form, built from this lock's MAC and the keyId the
        // bind set.
        assertEquals("ttlock|" + lock.mac + "|" + lock.keyId + "|1", bound.get("lock_data").getAsString());
        // Floor 2 matches room 202.
        assertEquals(2, lock.hotelData.floorNumber);
        assertEquals("8quan-hotel-lock-info", lock.hotelData.hotelInfo);
    }
}
