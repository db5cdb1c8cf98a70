// Stand-in for the obtara ad SDK core's OAID lookup: the device's OAID service is absent on the host, so there is no id ("").
package com.obtara.sdk.core.platform.lib.main.util.identifier;

import android.content.Context;

public final class OaidHelper {
    private OaidHelper() {
    }

    public static String getOaid(Context context) {
        return "";
    }
}
