// Stand-in for the Meishu ad SDK's reward video: once shown it reports exposure, the reward, then close.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.loader.PlaceholderAd;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd extends PlaceholderAd {
    private final RewardAdEventListener events;

    RewardVideoAd(RewardAdEventListener events) {
        super(events);
        this.events = events;
    }

    @Override
    public void showAd(Activity activity) {
        if (!isAdValid()) return;
        Map<String, Object> reward = new HashMap<>();
        reward.put("rewardVerify", true);
        events.onAdExposure();
        events.onReward(reward);
        events.onAdClosed();
        destroy();
    }
}
