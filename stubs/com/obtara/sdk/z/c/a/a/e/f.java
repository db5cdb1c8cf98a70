// Stand-in for the mediation SDK's internal logger: a() logs an error line, b() one under the caller's tag.
package com.obtara.sdk.z.c.a.a.e;

import android.util.Log;

public final class f {
    private static final String TAG = "obtara";

    private f() {
    }

    public static void a(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
