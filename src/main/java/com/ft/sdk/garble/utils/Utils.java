package com.ft.sdk.garble.utils;

import android.app.Application;
import android.os.Build;

/**
 * Small facts about the running process for the monitoring SDK.
 */
public final class Utils {

    private Utils() {
    }

    /** The process name, e.g. "com.wh.yuyabo" or "com.wh.yuyabo:push". */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        try {
            return (String) Class.forName("android.app.ActivityThread").getMethod("currentProcessName").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** Wall-clock time in nanoseconds. */
    public static long getCurrentNanoTime() {
        return System.currentTimeMillis() * 1_000_000L;
    }
}
