// Stand-in for the TTLock SDK: what an initialised gateway reports about itself.
package com.ttlock.bl.sdk.gateway.model;

public class DeviceInfo {
    public String modelNum, firmwareRevision;

    public DeviceInfo(String modelNum, String firmwareRevision) {
        this.modelNum = modelNum;
        this.firmwareRevision = firmwareRevision;
    }
}
