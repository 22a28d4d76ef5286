/*
 * Builds fixed absolute paths under the external storage root once, when the class loads, and
 * exposes them as constants for other code.
 */
package com.talvaro.boss8quan.same.util.storage;

import android.os.Environment;

/**
 * 描述:保存所有的外部公共路径
 */
public class StoragePaths {
    /**
     * Resolved once during static initialisation, so the path is fixed for the life of the
     * process.
     */
    public final static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String logDir;

    static {
        String libDir = externalStorageDir + "/wltlib/";
        // Ends in a slash so a file name can be appended directly.
        logDir = externalStorageDir + "/8QuanClog/";
    }

    public StoragePaths() {
    }
}
