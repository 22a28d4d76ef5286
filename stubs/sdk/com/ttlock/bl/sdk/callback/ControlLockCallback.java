// Stand-in for the TTLock SDK: callback of TTLockClient (answered on the main thread).
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ControlLockResult;

public interface ControlLockCallback {
    void onControlLockSuccess(ControlLockResult result);

    void onFail(LockError error);
}
