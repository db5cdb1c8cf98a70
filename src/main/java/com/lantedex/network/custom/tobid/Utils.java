package com.lantedex.network.custom.tobid;

import android.content.res.Resources;

/**
 * Screen-size helpers of the UBiX custom adapters.
 */
final class Utils {

    private Utils() {
    }

    /** Pixels to density-independent pixels on this screen. */
    static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
