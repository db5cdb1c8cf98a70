// Stand-in for the Sigmob ad SDK: the reward of a watched video.
package com.sigmob.windad.rewardVideo;

import java.util.HashMap;

/**
 * getOptions returns the map it was given, not a copy; toString prints the flag and that map.
 */
public class WindRewardInfo {
    private final boolean reward;
    private final HashMap<String, String> options;

    public WindRewardInfo(boolean reward, HashMap<String, String> options) {
        this.reward = reward;
        this.options = options;
    }

    public boolean isReward() {
        return reward;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "WindRewardInfo{reward=" + reward + ", options=" + options + "}";
    }
}
