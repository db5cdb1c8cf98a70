// Stand-in for the ToBid host's SDK description: the SDK package and version of this stand-in, the app id it runs with.
package com.velrilio.sdk.release;

import com.velrilio.sdk.WindMillAd;

public final class SdkInfo {
    public static final class SdkInfoHolder {
        public static final SdkInfo INSTANCE = new SdkInfo();
    }

    public String getSdkPackageName() {
        return "com.velrilio.sdk";
    }

    public String getSdkVersion() {
        return "1.0.0";
    }

    public String getAppId() {
        String appId = WindMillAd.sharedAds().getAppId();
        return appId == null ? "" : appId;
    }

    public String getChannelId() {
        return "";
    }
}
