// Stand-in for the obtara ad SDK core's mix handler of one ad request (RewardHandler).
package com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.reward;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandler;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

public class RewardHandler extends AdHandler {
    public RewardHandler(AdRequest request, AdConfig config) {
        super(request, config);
    }
}
