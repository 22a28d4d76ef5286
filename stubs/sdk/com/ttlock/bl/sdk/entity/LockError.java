// Stand-in for the TTLock SDK: failure of a lock operation; the code is the number the app's error
// table knows, also given as "0x.." hex text.
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_IS_IN_SETTING_MODE(5, "lock is in setting mode"),
    LOCK_IS_IN_NO_SETTING_MODE(7, "lock is not in setting mode"),
    KEY_INVALID(49, "key invalid, reset the lock"),
    LOCK_CONNECT_FAIL(1024, "lock connect time out"),
    LOCK_IS_BUSY(1025, "only one request at a time"),
    DATA_FORMAT_ERROR(1027, "bad parameter format or content"),
    BLE_SERVER_NOT_INIT(1029, "bluetooth disabled or not initialised");

    private final int code;
    private final String errorCode, description;

    LockError(int code, String description) {
        this.code = code;
        this.errorCode = "0x" + Integer.toHexString(code);
        this.description = description;
    }

    public String getErrorCode() { return errorCode; }

    public int getIntErrorCode() { return code; }

    public String getErrorMsg() { return name(); }

    public String getDescription() { return description; }
}
