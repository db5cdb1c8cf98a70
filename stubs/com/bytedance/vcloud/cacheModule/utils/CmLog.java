// Stand-in for the video player's cache module log: forwards lines to the registered callback, else android.util.Log.
package com.bytedance.vcloud.cacheModule.utils;

import android.util.Log;

public final class CmLog {
    public static volatile AlogCallback callback;

    private CmLog() {
    }

    public static void w(String tag, String message) {
        AlogCallback c = callback;
        if (c != null) {
            c.onLogCallback(LogLevel.WARN, tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public enum LogLevel { DEBUG, INFO, WARN, ERROR }

    public interface AlogCallback {
        void onLogCallback(LogLevel logLevel, String tag, String message);
    }
}
