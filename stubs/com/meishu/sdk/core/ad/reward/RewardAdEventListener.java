// Stand-in for the Meishu ad SDK's reward video callbacks.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdEventListener;

import java.util.Map;

public interface RewardAdEventListener extends AdEventListener<RewardVideoAd> {
    void onVideoCached(RewardVideoAd ad);

    void onReward(Map<String, Object> reward);
}
