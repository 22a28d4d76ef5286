/*
 * Manages IC cards kept on the server: list, two-step add with lock selection, details and delete.
 * The first test stores two locks for T48 directly, adds a card for both, then changes the stored
 * card while the details screen is stopped. It expects a restart to reload the lock count and keep
 * the name being edited. The second test expects a site with no locks to be told to add a lock
 * first.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddCardFirstActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddCardSecondActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.CardDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.CardManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Cards kept on the server: list (97), add with its locks (98, 99), details (100) and delete (106). */
public class CardsTest extends DoorEnv {
    @Test
    public void addsACardForTheSitesLocksThenDeletesIt() {
        mode(false, "T48");
        JsonObject l = new JsonObject();
        l.addProperty("site_id", "T48");
        l.addProperty("mac", "C1:7E:0A:48:00:01");
        l.addProperty("lock_name", "大门");
        String lockId = server.store().add("doorLocks", l).get("id").getAsString();
        JsonObject l2 = l.deepCopy();
        // Removes any id the first add left on l, so the copy is stored as a second lock with its
        // own id.
        l2.remove("id");
        l2.addProperty("mac", "C1:7E:0A:48:00:02");
        String lockId2 = server.store().add("doorLocks", l2).get("id").getAsString();

        CardManagerActivity list = start(CardManagerActivity.class, "site_id", "T48");
        assertEquals("当前IC卡（0）", text(list, R.id.tv_num));
        click(list, R.id.tv_add);
        AddCardFirstActivity first = next(list, AddCardFirstActivity.class);
        type(first, R.id.et_card_number, "48000001");
        type(first, R.id.et_name, "陈");
        click(first, R.id.tv_next);
        AddCardSecondActivity second = next(first, AddCardSecondActivity.class);
        // One selectable row for each of the site's two locks.
        assertEquals(2, rows(second, R.id.recycler));
        row(second, R.id.recycler, 0).performClick(); // one of two: select-all stays off
        idle();
        ((CheckBox) second.findViewById(R.id.cb_all)).setChecked(true);
        click(second, R.id.tv_save);
        JsonObject card = find("doorCards", "card_number", "48000001");
        // lock_ids is a comma-joined list, here the first lock then the second.
        assertEquals(lockId + "," + lockId2, card.get("lock_ids").getAsString());
        assertEquals("陈", card.get("user_name").getAsString());

        // Built through a controller rather than start, so the test can drive pause, stop and
        // restart by hand below.
        ActivityController<CardDetailsActivity> shown = Robolectric.buildActivity(CardDetailsActivity.class,
                new Intent().putExtra("site_id", "T48").putExtra("card_id", card.get("id").getAsString())).setup();
        CardDetailsActivity details = shown.get();
        idle();
        assertEquals("2把", text(details, R.id.tv_lock_num));
        // away and back before saving: the lock taken off meanwhile is counted, the name typed stays
        type(details, R.id.et_name, "陈工");
        // Changes the card record while the screen is open; the 1把 assertion expects this change
        // to reach the server's record.
        card.addProperty("lock_ids", lockId);
        // The full stop-and-restart sequence is what makes the screen fetch the card again.
        shown.pause().stop().restart().start().resume();
        idle();
        assertEquals("1把", text(details, R.id.tv_lock_num));
        assertEquals("陈工", text(details, R.id.et_name));
        // Delete comes from the options menu and takes effect only after the MessageDialog is
        // confirmed.
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.menu_delete);
        confirm();
        assertNull(find("doorCards", "card_number", "48000001"));
    }

    @Test
    public void siteWithoutLocksCannotAddCards() {
        mode(false, "T48B");
        CardManagerActivity list = start(CardManagerActivity.class, "site_id", "T48B");
        click(list, R.id.tv_add);
        // T48B has no locks in the store, so add is expected to show a dialog rather than open the
        // add screen.
        assertEquals("请先添加门锁，再添加IC卡", ((android.widget.TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
