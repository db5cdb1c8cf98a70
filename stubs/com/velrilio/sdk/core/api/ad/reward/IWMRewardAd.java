// Stand-in for the ToBid core plugin's API: the reward ad that the core hands out.
package com.velrilio.sdk.core.api.ad.reward;

public interface IWMRewardAd {
}
