// Stand-in for the TTLock SDK: callback of TTLockClient (answered on the main thread).
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface GetBatteryLevelCallback {
    void onGetBatteryLevelSuccess(int electricQuantity);

    void onFail(LockError error);
}
