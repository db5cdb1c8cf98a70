// Stand-in for the ToBid mediation SDK's splash request.
package com.velrilio.sdk.splash;

import com.velrilio.sdk.WindMillAdRequest;
import java.util.Map;

public class WMSplashAdRequest extends WindMillAdRequest {
    private boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disable) {
        this.disableAutoHideAd = disable;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }
}
