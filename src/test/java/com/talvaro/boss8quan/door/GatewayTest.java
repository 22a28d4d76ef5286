/*
 * Walks the gateway tools: the list count, opening the first row's details, renaming through the
 * edit dialog, and the gateway's lock list. Expected counts come from where() over the store. The
 * rename check and lock query use gateway id "1", so the first row is expected to be that gateway.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.WangDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.WangLockActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.WangManagerActivity;

import org.junit.Test;

/** Gateway list (91), details (94), rename (95), its locks (96). */
public class GatewayTest extends DoorEnv {
    @Test
    public void listsRenamesAndShowsTheLocksOfAGateway() {
        mode(false, "101");
        WangManagerActivity list = start(WangManagerActivity.class, "site_id", "101");
        assertEquals("当前网关（" + where("doorGateways", "site_id", "101").size() + "）", text(list, R.id.tv_num));
        row(list, R.id.recycler, 0).performClick();
        WangDetailsActivity details = next(list, WangDetailsActivity.class);
        // The first gateway is expected to show 在线.
        assertEquals("在线", text(details, R.id.tv_status));
        click(details, R.id.tv_name);
        ((TextView) dialog().findViewById(R.id.et_value)).setText("收银台网关");
        dialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("收银台网关", find("doorGateways", "id", "1").get("gateway_name").getAsString());

        click(details, R.id.tv_num);
        WangLockActivity locks = next(details, WangLockActivity.class);
        // The lock list's row count must match the store's locks whose gateway_id is "1".
        assertEquals(where("doorLocks", "gateway_id", "1").size(), rows(locks, R.id.rcv));
    }
}
