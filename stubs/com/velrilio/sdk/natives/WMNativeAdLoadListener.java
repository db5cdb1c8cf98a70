// Stand-in for the ToBid mediation SDK's native load listener.
package com.velrilio.sdk.natives;

import com.velrilio.sdk.WindMillError;

public interface WMNativeAdLoadListener {
    void onError(WindMillError error, String placementId);

    void onFeedAdLoad(String placementId);
}
