/*
 * Adds a gateway from start to finish: choose the type, scan, pick a Wi-Fi network from a bottom
 * sheet, type the password and name, then confirm. It then checks both the server record and the
 * config written into the simulated gateway. The second test adds a gateway to the static GATEWAYS
 * list and removes it again in finally, so the tests that share that list still see a single
 * gateway.
 */
package com.talvaro.boss8quan.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddWangFirstActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.AddWangSecondActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.ScanWangActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.SetWifiActivity;
import com.ttlock.bl.sdk.gateway.api.GatewayClient;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Scan a gateway (92), connect, pick its Wi-Fi, configure it with the site's account (93 is_add 0) and add it (93 is_add 1). */
public class AddGatewayTest extends DoorEnv {
    @Test
    public void scannedGatewayIsConfiguredAndAdded() {
        mode(false, "T52");
        GatewayClient.SimGateway g = GatewayClient.GATEWAYS.get(0);
        // Clearing the config first means the assertNotNull below can only pass if this run wrote
        // a config.
        g.config = null;
        AddWangFirstActivity first = start(AddWangFirstActivity.class, "site_id", "T52");
        click(first, R.id.ll_type1);
        AddWangSecondActivity second = next(first, AddWangSecondActivity.class);
        click(second, R.id.tv_next);
        ScanWangActivity scan = next(second, ScanWangActivity.class);
        row(scan, R.id.recycler, 0).findViewById(R.id.tv_status).performClick();
        idle();
        SetWifiActivity wifi = next(scan, SetWifiActivity.class);
        click(wifi, R.id.tv_wifi_name);
        android.app.Dialog sheet = dialog();
        androidx.recyclerview.widget.RecyclerView rv = sheet.findViewById(R.id.recyclerView);
        // A RecyclerView inside a dialog is not laid out by the test, so measuring and laying it
        // out by hand is what lets findViewHolderForAdapterPosition return row 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Network row 0 is expected to be "Cafe-5G".
        assertEquals("Cafe-5G", text(wifi, R.id.tv_wifi_name));
        type(wifi, R.id.et_wifi_pass, "12345678");
        type(wifi, R.id.et_wang_name, "吧台网关");
        click(wifi, R.id.tv_sure);

        JsonObject added = find("doorGateways", "mac", g.mac);
        assertEquals("T52", added.get("site_id").getAsString());
        assertEquals("吧台网关", added.get("gateway_name").getAsString());
        assertNotNull(g.config);
        // The uid written into the gateway must equal the site_uid the store keeps for T52.
        assertEquals(find("doorSites", "site_id", "T52").get("site_uid").getAsInt(), g.config.uid);
    }

    @Test
    @Config(instrumentedPackages = "com.talvaro.boss8quan.same.adapter.doorlock") // the list's redraw clock follows the looper's
    public void twoGatewaysInRangeAreAllListed() {
        mode(false, "T52");
        GatewayClient.GATEWAYS.add(new GatewayClient.SimGateway("D2:8A:44:52:00:02", "G2_520002"));
        try {
            ScanWangActivity scan = start(ScanWangActivity.class, "site_id", "T52");
            // Two seconds of looper time let the scan report both gateways before the rows are
            // counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(2, rows(scan, R.id.recycler));
        } finally {
            // Index 1 is the gateway added above, and removing it brings the shared static list
            // back to its one entry.
            GatewayClient.GATEWAYS.remove(1);
        }
    }
}
