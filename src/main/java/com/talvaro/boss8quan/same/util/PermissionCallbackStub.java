/*
 * Provides a static method that takes permission callback arguments and does nothing.
 */
package com.talvaro.boss8quan.same.util;

import java.util.List;

public final class PermissionCallbackStub {

    public static void noOp(PermissionHelper.PermissionCallback callback, int requestCode, List deniedPermissions, List rationalePermissions) {

    }
}
