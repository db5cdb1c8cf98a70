// Stand-in for the TTVideoEngine video player: engine log, written to android.util.Log.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public final class TTVideoEngineLog {
    public static volatile boolean debugEnabled;

    private TTVideoEngineLog() {
    }

    /** Whether debug lines are written. */
    public static boolean d() {
        return debugEnabled;
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
