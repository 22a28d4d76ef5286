// Stand-in for the TTLock SDK's gateway client, backed by in-memory gateways (GATEWAYS: one
// unconfigured gateway by default, seeing a few Wi-Fi networks; tests may change them). Scan (each
// gateway reported each second until the scan stops), connect,
// then list the gateway's Wi-Fi networks and configure it (Wi-Fi name and password checked against
// the networks it sees, server and port required). Answers come on the main thread.
package com.ttlock.bl.sdk.gateway.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.gateway.callback.ConnectCallback;
import com.ttlock.bl.sdk.gateway.callback.InitGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanWiFiByGatewayCallback;
import com.ttlock.bl.sdk.gateway.model.ConfigureGatewayInfo;
import com.ttlock.bl.sdk.gateway.model.DeviceInfo;
import com.ttlock.bl.sdk.gateway.model.GatewayError;
import com.ttlock.bl.sdk.gateway.model.WiFi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GatewayClient {
    /** A simulated gateway; config is null until it is initialised. */
    public static class SimGateway {
        public final String mac;
        public String name;
        public int rssi = -55;
        /** Networks it sees: ssid to password. */
        public final Map<String, String> networks = new LinkedHashMap<>();
        public ConfigureGatewayInfo config;

        public SimGateway(String mac, String name) {
            this.mac = mac;
            this.name = name;
        }

        public ExtendedBluetoothDevice device() {
            return new ExtendedBluetoothDevice(mac, name, rssi, config == null);
        }
    }

    public static final List<SimGateway> GATEWAYS = new ArrayList<>();
    private static final GatewayClient DEFAULT = new GatewayClient();

    static {
        SimGateway g = new SimGateway("D2:8A:44:55:66:77", "G2_556677");
        g.networks.put("Cafe-5G", "12345678");
        g.networks.put("Cafe-Office", "office888");
        g.networks.put("Guest", "");
        GATEWAYS.add(g);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable scan;
    private SimGateway connected;

    public static GatewayClient getDefault() { return DEFAULT; }

    /**
     * The context is ignored and TTLockClient.bleEnabled is shared, so both stub clients see
     * Bluetooth on or off together; the real client checks the adapter.
     */
    public boolean isBLEEnabled(Context context) { return TTLockClient.bleEnabled; }

    public void requestBleEnable(Activity activity) {
        TTLockClient.getDefault().requestBleEnable(activity);
    }

    /**
     * This body is empty, where the real client starts its Bluetooth service here.
     */
    public void prepareBTService(Context context) {}

    public void stopBTService() {
        stopScanGateway();
        connected = null;
    }

    public void startScanGateway(ScanGatewayCallback cb) {
        if (!TTLockClient.bleEnabled) { main.post(() -> cb.onScanFailed(GatewayError.FAILED.getErrorCode())); return; }
        stopScanGateway();
        scan = TTLockClient.everySecond(main, () -> { for (SimGateway g : new ArrayList<>(GATEWAYS)) cb.onScanGatewaySuccess(g.device()); });
    }

    public void stopScanGateway() {
        main.removeCallbacks(scan);
    }

    /**
     * No Bluetooth link is made, unlike the real client: the address is only looked up in
     * GATEWAYS, and an unknown address or Bluetooth turned off is answered with onDisconnected.
     */
    public void connectGateway(ExtendedBluetoothDevice device, ConnectCallback cb) {
        SimGateway g = find(device.getAddress());
        connected = TTLockClient.bleEnabled ? g : null;
        main.post(() -> { if (connected != null) cb.onConnectSuccess(device); else cb.onDisconnected(); });
    }

    public void disconnectGateway() {
        connected = null;
    }

    public void scanWiFiByGateway(String gatewayMac, ScanWiFiByGatewayCallback cb) {
        SimGateway g = connected != null && connected.mac.equals(gatewayMac) ? connected : null;
        List<WiFi> list = new ArrayList<>();
        if (g != null) for (String ssid : g.networks.keySet()) list.add(new WiFi(ssid, -40 - 10 * list.size()));
        main.post(() -> {
            if (g == null) { cb.onFail(GatewayError.FAILED); return; }
            cb.onScanWiFiByGateway(list);
            cb.onScanWiFiByGatewaySuccess();
        });
    }

    public void initGateway(ConfigureGatewayInfo info, InitGatewayCallback cb) {
        SimGateway g = connected;
        GatewayError err = null;
        if (g == null) err = GatewayError.FAILED;
        else if (TextUtils.isEmpty(info.ssid) || !g.networks.containsKey(info.ssid)) err = GatewayError.BAD_WIFI_NAME;
        else if (!g.networks.get(info.ssid).equals(info.wifiPwd == null ? "" : info.wifiPwd)) err = GatewayError.BAD_WIFI_PASSWORD;
        else if (TextUtils.isEmpty(info.server) || info.port <= 0) err = GatewayError.CONFIGURE_SERVER_FAILED;
        else if (info.uid <= 0 || TextUtils.isEmpty(info.userPwd)) err = GatewayError.DATA_FORMAT_ERROR;
        else {
            g.config = info;
            if (!TextUtils.isEmpty(info.plugName)) g.name = info.plugName;
        }
        GatewayError e = err;
        main.post(() -> { if (e != null) cb.onFail(e); else cb.onInitGatewaySuccess(new DeviceInfo("G2", "1.0")); });
    }

    private static SimGateway find(String mac) {
        for (SimGateway g : GATEWAYS) if (g.mac.equals(mac)) return g;
        return null;
    }
}
