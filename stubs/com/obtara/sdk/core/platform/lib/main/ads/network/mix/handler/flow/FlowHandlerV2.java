// Stand-in for the obtara ad SDK core's mix handler of one ad request (FlowHandlerV2).
package com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.flow;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandler;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

public class FlowHandlerV2 extends AdHandler {
    public FlowHandlerV2(AdRequest request, AdConfig config) {
        super(request, config);
    }
}
