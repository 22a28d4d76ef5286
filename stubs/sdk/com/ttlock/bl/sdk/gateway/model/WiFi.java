// Stand-in for the TTLock SDK: a Wi-Fi network a gateway sees.
package com.ttlock.bl.sdk.gateway.model;

public class WiFi {
    public String ssid;
    public int rssi;

    public WiFi(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() { return ssid; }

    public int getRssi() { return rssi; }
}
