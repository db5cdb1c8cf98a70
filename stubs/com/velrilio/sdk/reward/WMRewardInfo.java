// Stand-in for the ToBid mediation SDK's reward result: whether the watched video earns the reward.
package com.velrilio.sdk.reward;

public class WMRewardInfo {
    private final boolean reward;
    private final String userId;

    public WMRewardInfo(boolean reward, String userId) {
        this.reward = reward;
        this.userId = userId;
    }

    public boolean isReward() {
        return reward;
    }

    public String getUserId() {
        return userId;
    }
}
