// Stand-in for the TTLock SDK: failure of a gateway operation (codes as in the app's Wi-Fi error table).
package com.ttlock.bl.sdk.gateway.model;

public enum GatewayError {
    FAILED(1), BAD_WIFI_NAME(3), BAD_WIFI_PASSWORD(4), DATA_FORMAT_ERROR(1027), CONFIGURE_SERVER_FAILED(513);

    private final int code;

    GatewayError(int code) { this.code = code; }

    public int getErrorCode() { return code; }
}
