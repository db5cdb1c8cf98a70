// Stand-in for the obtara ad SDK core's MAC address lookup: Android (6.0 and later) gives apps only the fixed placeholder address.
package com.obtara.sdk.core.base.util;

import android.content.Context;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }
}
