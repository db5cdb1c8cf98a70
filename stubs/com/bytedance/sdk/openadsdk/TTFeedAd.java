// Stand-in for the Pangle/CSJ ad SDK's feed ad (as far as the mediation asks it).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public interface TTFeedAd extends TTClientBidding {
    MediationBaseManager getMediationManager();

    Map<String, Object> getMediaExtraInfo();
}
