// Stand-in for the Meishu ad SDK's entry point: keeps the config it is started with.
package com.meishu.sdk.core;

import android.content.Context;

public final class AdSdk {
    private static volatile MSAdConfig config;
    private static volatile Context appContext;

    public static String getVersionName() {
        return "stand-in";
    }

    public static void init(Context context, MSAdConfig adConfig) {
        appContext = context.getApplicationContext();
        config = adConfig;
    }

    /** The config of the last init, or null before it. */
    public static MSAdConfig getConfig() {
        return config;
    }
}
