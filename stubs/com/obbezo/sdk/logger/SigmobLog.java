// Stand-in for the Sigmob SDK's logger: lines go to logcat under the tag "sigmob".
package com.obbezo.sdk.logger;

import android.util.Log;

public final class SigmobLog {
    private static final String TAG = "sigmob";

    private SigmobLog() {
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
