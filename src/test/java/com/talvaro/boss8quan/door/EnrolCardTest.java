/*
 * Enrols a card by reading it at a simulated lock, then checks both sides. The card number the
 * lock hands out must appear in the lock's card set and in a server record tied to the lock_id
 * extra. The second screen must finish once the card is stored.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.AutoAddCardFirstActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.AutoAddCardSecondActivity;
import com.ttlock.bl.sdk.api.TTLockClient;

import org.junit.Test;

/** A card held to the lock is added at the lock and sent to the server (114). */
public class EnrolCardTest extends DoorEnv {
    @Test
    public void cardReadAtTheLockIsStoredForThatLock() {
        mode(false, "101");
        TTLockClient.SimLock lock = new TTLockClient.SimLock("C1:7E:0A:00:00:01", "S202_000001");
        // keyId 90 matches the key field inside the LOCK_DATA string passed below.
        lock.keyId = 90;
        // The number this lock will report for the next card read; it is checked on both sides
        // below.
        lock.nextCardNo = 3_000_049_001L;
        TTLockClient.LOCKS.clear();
        TTLockClient.LOCKS.add(lock);
        AutoAddCardFirstActivity first = start(AutoAddCardFirstActivity.class, "site_id", "101", "lock_id", "1",
                "LOCK_DATA", "ttlock|C1:7E:0A:00:00:01|90|1", "LOCK_MAC", lock.mac);
        type(first, R.id.et_name, "赵");
        click(first, R.id.tv_next);
        AutoAddCardSecondActivity second = next(first, AutoAddCardSecondActivity.class);

        assertTrue(lock.cards.contains(3_000_049_001L));
        JsonObject card = find("doorCards", "card_number", "3000049001");
        assertEquals("赵", card.get("user_name").getAsString());
        // lock_ids carries the lock_id extra, "1".
        assertEquals("1", card.get("lock_ids").getAsString());
        assertEquals(2, card.get("card_type").getAsInt());
        // The second screen is expected to close on its own after the card is saved.
        assertTrue(second.isFinishing());
    }
}
