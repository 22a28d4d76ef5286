/*
 * Drives the lock details screen against the simulated server store and a simulated Bluetooth lock
 * in TTLockClient.LOCKS. addLock seeds both sides for one lock, and each test opens
 * LockDetailsActivity for that record. A delete is judged on both sides: when it succeeds, the
 * server record is gone and the lock's keyId is 0; when it is refused, both are left as seeded.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.LockDetailsActivity;
import com.ttlock.bl.sdk.api.TTLockClient;

import org.junit.Test;

/** Rename (87), delete after the server allows it (103) by resetting the lock (104). */
public class LockSettingsTest extends DoorEnv {
    /**
     * The lock the last addLock registered; the tests read its keyId afterwards to see whether the
     * screen reset it.
     */
    private TTLockClient.SimLock lock;

    /**
     * Returns the id the store gives the new doorLocks record, which the tests pass on as lock_id.
     */
    private String addLock(String site, String mac) {
        lock = new TTLockClient.SimLock(mac, "S202");
        lock.keyId = 7;
        // Clearing first leaves this lock as the only one the simulated client knows, so no lock
        // from an earlier test can answer.
        TTLockClient.LOCKS.clear();
        TTLockClient.LOCKS.add(lock);
        JsonObject l = new JsonObject();
        l.addProperty("site_id", site);
        l.addProperty("mac", mac);
        l.addProperty("lock_name", "仓库门");
        // The lock data carries the same MAC and the same 7 as the simulated lock's keyId, and 7
        // is the keyId the refused delete must leave.
        l.addProperty("lock_data", "ttlock|" + mac + "|7|1");
        l.addProperty("electric", 50);
        return server.store().add("doorLocks", l).get("id").getAsString();
    }

    @Test
    public void renamesThenDeletesAndResetsTheLock() {
        mode(false, "T46");
        String id = addLock("T46", "C1:7E:0A:46:00:01");
        LockDetailsActivity a = start(LockDetailsActivity.class, "site_id", "T46", "lock_id", id);
        assertEquals("C1:7E:0A:46:00:01", text(a, R.id.tv_mac));

        click(a, R.id.tv_lock_name);
        ((TextView) dialog().findViewById(R.id.et_value)).setText("储物间");
        dialog().findViewById(R.id.tv_confirm).performClick();
        // Lets the rename finish before both the stored name and the shown name are checked.
        idle();
        assertEquals("储物间", find("doorLocks", "id", id).get("lock_name").getAsString());
        assertEquals("储物间", text(a, R.id.tv_lock_name));

        click(a, R.id.tv_delete);
        confirm();
        assertNull(find("doorLocks", "id", id));
        assertEquals(0, lock.keyId);
    }

    @Test
    public void lockHeldByACardIsNotDeleted() {
        mode(false, "T46");
        String id = addLock("T46", "C1:7E:0A:46:00:02");
        JsonObject card = new JsonObject();
        card.addProperty("site_id", "T46");
        card.addProperty("card_number", "46000002");
        card.addProperty("user_name", "周");
        card.addProperty("card_type", 2);
        // lock_ids names the new lock, so this card binds it and the delete must be refused.
        card.addProperty("lock_ids", id);
        server.store().add("doorCards", card);
        LockDetailsActivity a = start(LockDetailsActivity.class, "site_id", "T46", "lock_id", id);
        click(a, R.id.tv_delete);
        confirm();
        assertNotNull(find("doorLocks", "id", id));
        assertEquals(7, lock.keyId);
        assertEquals("该门锁已绑定1张IC卡，请先在IC卡中移除此门锁", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
