// Stand-in for the obtara ad SDK core's global switches: whether the SDK is on, and the application context it was set up with.
package com.obtara.sdk.core.platform.lib.main.ads.common;

import android.content.Context;

public final class Constants {
    public static volatile Boolean enabled = Boolean.TRUE;
    public static volatile Context appContext;

    private Constants() {
    }
}
