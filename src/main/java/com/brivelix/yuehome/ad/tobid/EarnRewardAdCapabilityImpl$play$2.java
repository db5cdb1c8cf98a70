package com.brivelix.yuehome.ad.tobid;

/**
 * The message EarnRewardAdCapabilityImpl.play logs when the reward slot may not play.
 */
public final class EarnRewardAdCapabilityImpl$play$2 {

    private EarnRewardAdCapabilityImpl$play$2() {
    }

    public static Object supplyResult() {
        return "Earn reward ad is unavailable for current slot config.";
    }
}
