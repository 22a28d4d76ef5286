/*
 * Gates every output on the static level: log, debug and info write to logcat, and save writes a
 * text file, only while level is FULL.
 */
package com.talvaro.boss8quan.same.util;

import android.util.Log;

import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.util.storage.StoragePaths;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's log: lines go to logcat while the level is FULL (debug builds); save() keeps a text in a file of the log folder.
 */
public final class Logger {
    private static final String TAG = "boss8quan";
    /**
     * Public and mutable, so the level can be changed at run time; it starts from
     * Constants.ISDEBUG.
     */
    public static LogLevel level = Constants.ISDEBUG ? LogLevel.FULL : LogLevel.NONE;

    private Logger() {
    }

    public static void log(String msg) {
        logWithTag(TAG, msg);
    }

    public static void log(String tag, String msg) {
        logWithTag(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (level == LogLevel.FULL) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        logWithTag(TAG, msg);
    }

    public static void info(String msg) {
        if (level == LogLevel.FULL) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void save(String name, String text) {
        if (level != LogLevel.FULL) {
            return;
        }
        File dir = new File(StoragePaths.logDir);
        dir.mkdirs();
        // Each call overwrites name + ".txt"; for the name "crash" the file is crash.txt in the
        // log folder.
        try (FileWriter writer = new FileWriter(new File(dir, name + ".txt"))) {
            writer.write(String.valueOf(text));
        } catch (IOException e) {
            Log.e(TAG, "save " + name, e);
        }
    }
}
