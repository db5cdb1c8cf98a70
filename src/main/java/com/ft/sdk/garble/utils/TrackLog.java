/*
 * A thin pass-through to android.util.Log at five levels, each returning Log's own result. The
 * overloads that take a Throwable add its stack trace to the line.
 */
package com.ft.sdk.garble.utils;

import android.util.Log;

/**
 * The SDK's Logcat front: every line goes to android.util.Log with its tag.
 */
public final class TrackLog {

    /**
     * Private constructor, because only the static methods are used.
     */
    private TrackLog() {
    }

    /**
     * The returned int is what Log returns, the number of bytes written.
     */
    public static int v(String tag, String message) {
        return Log.v(tag, message);
    }

    public static int d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int d(String tag, String message, Throwable throwable) {
        return Log.d(tag, message, throwable);
    }

    public static int i(String tag, String message) {
        return Log.i(tag, message);
    }

    public static int w(String tag, String message) {
        return Log.w(tag, message);
    }

    public static int w(String tag, String message, Throwable throwable) {
        return Log.w(tag, message, throwable);
    }

    public static int e(String tag, String message) {
        return Log.e(tag, message);
    }

    public static int e(String tag, String message, Throwable throwable) {
        return Log.e(tag, message, throwable);
    }
}
