// Stand-in for the UBiX (UMT) ad SDK's logger: throwables go to android.util.Log.
package com.lantedex.utils.log;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void printThrowable(Throwable throwable) {
        Log.w("UMT", throwable);
    }
}
