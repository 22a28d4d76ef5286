/*
 * PowerActivity first shows the battery level passed in its intent. After tv_update it shows the
 * level read from the simulated lock and writes that level to the doorLocks record.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.PowerActivity;
import com.ttlock.bl.sdk.api.TTLockClient;

import org.junit.Test;

/** The battery level read at the lock is shown and stored on the server (110). */
public class PowerTest extends DoorEnv {
    @Test
    public void readsTheBatteryAtTheLockAndStoresIt() {
        mode(false, "101");
        TTLockClient.SimLock lock = new TTLockClient.SimLock("C1:7E:0A:00:00:02", "S202_000002");
        lock.keyId = 91;
        // 18 differs from the 25 passed as electric, so 18% on screen can only come from the lock.
        lock.battery = 18;
        TTLockClient.LOCKS.clear();
        TTLockClient.LOCKS.add(lock);
        // LOCK_DATA is taken from the store's record of lock 2 rather than built here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PowerActivity.class).putExtra("site_id", "101").putExtra("lock_id", "2")
                .putExtra("electric", 25).putExtra("LOCK_DATA", find("doorLocks", "id", "2").get("lock_data").getAsString());
        PowerActivity a = start(PowerActivity.class, i);
        assertEquals("25%", text(a, R.id.tv_power));
        click(a, R.id.tv_update);
        assertEquals("18%", text(a, R.id.tv_power));
        assertEquals(18, find("doorLocks", "id", "2").get("electric").getAsInt());
    }
}
