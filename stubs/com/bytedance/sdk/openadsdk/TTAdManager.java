// Stand-in for the Pangle/CSJ ad SDK's ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative();
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    /** The stand-in has no bidding server, so it gives no token. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return null;
    }
}
