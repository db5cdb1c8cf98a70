package com.ft.sdk.garble.utils;

import android.util.Log;

/**
 * Console log of the monitoring SDK and the code built on it; lines go to logcat under the caller's tag.
 */
public final class TrackLog {

    private TrackLog() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
