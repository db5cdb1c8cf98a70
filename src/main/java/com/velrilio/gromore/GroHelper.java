package com.velrilio.gromore;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The GroMore versions the adapters report: the SDK's own, and its mediation plugin's, which ships
 * inside the same SDK here.
 */
public final class GroHelper {

    public static String getSdkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    public static String getPluginVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }
}
