// Stand-in for the UBiX (UMT) ad SDK's dp to px conversion at the screen's density.
package com.lantedex.base;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
