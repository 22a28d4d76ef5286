// Stand-in for the TTLock SDK: the settings written into a gateway by initGateway.
package com.ttlock.bl.sdk.gateway.model;

public class ConfigureGatewayInfo {
    public int uid;
    public String userPwd;
    public String ssid;
    public String wifiPwd;
    public String plugName;
    public String server;
    public int port;
}
