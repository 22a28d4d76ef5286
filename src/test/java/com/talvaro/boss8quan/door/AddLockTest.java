/*
 * Binds a simulated lock: enter an SN, scan, tap the row's status to initialise and bind the lock,
 * then name it on the success screen. Each test first clears the static TTLockClient.LOCKS list
 * and fills it, so the scan sees only the locks that test put there. The last test enters a serial
 * that is expected to be refused, so no next screen opens.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddLockFirstActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddLockSecondActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.BindSuccessActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.LockManagerActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.ScanLockActivity;
import com.ttlock.bl.sdk.api.TTLockClient;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** SN check (84), scan and check (85), init at the lock, bind (86), name (87): the lock is the site's. */
public class AddLockTest extends DoorEnv {
    @Test
    public void scannedLockIsBoundNamedAndListed() {
        mode(false, "T44");
        TTLockClient.SimLock lock = new TTLockClient.SimLock("C1:7E:0A:44:00:01", "S202_440001");
        // LOCKS is static and shared across tests, so clearing it keeps locks left by other tests
        // out of the scan.
        TTLockClient.LOCKS.clear();
        TTLockClient.LOCKS.add(lock);
        AddLockFirstActivity first = start(AddLockFirstActivity.class, "site_id", "T44");
        type(first, R.id.et_info, "SN440001");
        click(first, R.id.tv_next);
        AddLockSecondActivity second = next(first, AddLockSecondActivity.class);
        click(second, R.id.tv_next);
        ScanLockActivity scan = next(second, ScanLockActivity.class);
        // Before binding, the row's status button reads 添加.
        assertEquals("添加", ((android.widget.TextView) row(scan, R.id.recycler, 0).findViewById(R.id.tv_status)).getText().toString());
        row(scan, R.id.recycler, 0).findViewById(R.id.tv_status).performClick();
        idle();
        BindSuccessActivity named = next(scan, BindSuccessActivity.class);
        type(named, R.id.cet_name, "后门");
        click(named, R.id.tv_sure);

        JsonObject bound = find("doorLocks", "mac", lock.mac);
        assertEquals("T44", bound.get("site_id").getAsString());
        assertEquals("SN440001", bound.get("sn").getAsString());
        assertEquals("后门", bound.get("lock_name").getAsString());
        // A non-zero keyId shows the bind wrote a key into the simulated lock.
        assertNotEquals(0, lock.keyId);
        // The count 1 expects T44 to have no lock other than the one just bound.
        assertEquals("当前门锁（1）", text(start(LockManagerActivity.class, "site_id", "T44"), R.id.tv_num));
    }

    @Test
    @Config(instrumentedPackages = "com.talvaro.boss8quan.same.adapter.doorlock") // the list's redraw clock follows the looper's
    public void threeLocksInRangeAreAllListed() {
        mode(false, "T44");
        TTLockClient.LOCKS.clear();
        // The MAC suffixes run from 01 to 03; one digit is enough because i never goes past 3.
        for (int i = 1; i <= 3; i++) TTLockClient.LOCKS.add(new TTLockClient.SimLock("C1:7E:0A:44:01:0" + i, "S202_44010" + i));
        ScanLockActivity scan = start(ScanLockActivity.class, "site_id", "T44", "sn", "SN440101");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, rows(scan, R.id.recycler));
    }

    @Test
    public void boundSerialIsRefused() {
        mode(false, "T44");
        AddLockFirstActivity first = start(AddLockFirstActivity.class, "site_id", "T44");
        type(first, R.id.et_info, "S2020001");
        click(first, R.id.tv_next);
        // When the serial is refused, the first screen starts no activity.
        assertNull(org.robolectric.Shadows.shadowOf(first).getNextStartedActivity());
    }
}
