// Stand-in for the TTLock SDK: outcome of connectGateway.
package com.ttlock.bl.sdk.gateway.callback;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public interface ConnectCallback {
    void onConnectSuccess(ExtendedBluetoothDevice device);

    void onDisconnected();
}
