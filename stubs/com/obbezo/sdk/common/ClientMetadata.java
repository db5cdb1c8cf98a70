// Stand-in for the ad SDK's client metadata: the user id the app set on the mediation SDK.
package com.obbezo.sdk.common;

import com.velrilio.sdk.WindMillAd;

public final class ClientMetadata {
    public static String getUserId() {
        return WindMillAd.sharedAds().getUserId();
    }
}
