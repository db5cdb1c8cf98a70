// Stand-in for the obtara ad SDK core: whether the SDK is switched on.
package com.obtara.sdk.core.base;

public final class CoreSdk {
    private static volatile boolean enabled;

    private CoreSdk() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
