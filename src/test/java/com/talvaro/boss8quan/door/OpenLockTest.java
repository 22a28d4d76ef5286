/*
 * Drives OpenLockActivity with one simulated lock. A tap on iv_open opens the lock, a long press
 * closes it, and iv_open_online opens it through the server. Each outcome is read from the lock's
 * locked flag, the dialog title and the growth of the lock's doorRecords.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.OpenLockActivity;
import com.ttlock.bl.sdk.api.TTLockClient;

import org.junit.Test;

/** Open (tap) and close (long press) over Bluetooth, reported with 109; open remotely through the gateway (89). */
public class OpenLockTest extends DoorEnv {
    /**
     * Reads the title of the dialog currently shown, where each open or close reports its result.
     */
    private static String title() {
        return ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void opensAndClosesOverBluetoothAndOpensRemotely() {
        mode(false, "101");
        TTLockClient.SimLock lock = new TTLockClient.SimLock("C1:7E:0A:00:00:01", "S202_000001");
        lock.keyId = 90; // the key the site's lock data holds
        TTLockClient.LOCKS.clear();
        TTLockClient.LOCKS.add(lock);
        // Counted before the screen starts, so later checks measure only the records this test
        // adds.
        int before = where("doorRecords", "lock_id", "1").size();
        OpenLockActivity a = start(OpenLockActivity.class, "site_id", "101", "lock_id", "1");

        click(a, R.id.iv_open);
        assertFalse(lock.locked);
        assertEquals("已开锁", title());
        assertEquals(before + 1, where("doorRecords", "lock_id", "1").size());

        // performLongClick returns true only when the listener consumed the press; idle() then
        // lets the close finish.
        assertTrue("the long press is taken, so no tap follows it", a.findViewById(R.id.iv_open).performLongClick());
        idle();
        assertTrue(lock.locked);
        assertEquals("已闭锁", title());

        click(a, R.id.iv_open_online);
        assertEquals("远程开锁成功", title());
        assertEquals(before + 2, where("doorRecords", "lock_id", "1").size());
    }

    @Test
    public void remoteOpenNeedsAGatewayOnline() {
        mode(false, "101");
        OpenLockActivity a = start(OpenLockActivity.class, "site_id", "101", "lock_id", "2");
        click(a, R.id.iv_open_online);
        assertEquals("远程开锁失败", title());
    }

    @Test
    public void lockOfAnotherSiteClosesTheScreen() {
        mode(false, "102");
        // Lock 1 is asked for under site 102; the screen must finish at once.
        assertTrue(start(OpenLockActivity.class, "site_id", "102", "lock_id", "1").isFinishing());
    }
}
