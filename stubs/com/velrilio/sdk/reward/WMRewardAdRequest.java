// Stand-in for the ToBid mediation SDK's reward video request.
package com.velrilio.sdk.reward;

import com.velrilio.sdk.WindMillAdRequest;
import java.util.Map;

public class WMRewardAdRequest extends WindMillAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
