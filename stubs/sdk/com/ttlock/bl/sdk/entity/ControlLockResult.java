// Stand-in for the TTLock SDK: outcome of an unlock/lock.
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {
    public int controlAction;
    public int battery;
    public long lockTime;

    public ControlLockResult(int controlAction, int battery, long lockTime) {
        this.controlAction = controlAction;
        this.battery = battery;
        this.lockTime = lockTime;
    }
}
