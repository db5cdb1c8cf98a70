package com.ft.sdk.garble.utils;

/**
 * The monitoring SDK's internal log, written through {@link TrackLog}.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void w(String tag, String message) {
        TrackLog.w(tag, message);
    }

    public static void e(String tag, String message) {
        TrackLog.e(tag, message);
    }
}
