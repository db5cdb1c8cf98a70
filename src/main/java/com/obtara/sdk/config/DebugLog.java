package com.obtara.sdk.config;

import android.util.Log;

/**
 * The SDK's debug log: every line goes to logcat at debug level, under its tag or "DebugLog".
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void print(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
