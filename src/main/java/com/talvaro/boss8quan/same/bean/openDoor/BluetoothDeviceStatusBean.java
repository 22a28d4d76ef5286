package com.talvaro.boss8quan.same.bean.openDoor;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

/**
 * Pairs a boolean BingSiteID flag with a device from the TTLock SDK. The no-argument constructor
 * leaves the flag false and the device null.
 */
public class BluetoothDeviceStatusBean {

    public boolean BingSiteID;

    public ExtendedBluetoothDevice device;

    public BluetoothDeviceStatusBean() {
    }

    public BluetoothDeviceStatusBean(boolean BingSiteID,ExtendedBluetoothDevice device) {
        this.BingSiteID=BingSiteID;
        this.device = device;
    }
}
