// Stand-in for the video player's base log bridge: keeps the results the log uploader reports.
package com.bytertc.volcbaselog;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class VolcBaseLogBridge {
    /** Pending upload requests by callback id. */
    public static final HashMap<Integer, Object> a = new HashMap<>();
    public static final Map<Integer, Integer> results = new HashMap<>();

    private VolcBaseLogBridge() {
    }

    public static void a(String message) {
        Log.i("VolcBaseLogBridge", message);
    }

    public static void callback(int code) {
        synchronized (results) {
            results.put(-1, code);
        }
    }

    public static void callback1(int callbackId, int statusCode, String response) {
        synchronized (results) {
            results.put(callbackId, statusCode);
        }
        a.remove(callbackId);
    }
}
