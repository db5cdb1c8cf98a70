// Stand-in for the obtara ad SDK core's mix handler of one ad request (BaseHandler).
package com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.base;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandler;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

public class BaseHandler extends AdHandler {
    public BaseHandler(AdRequest request, AdConfig config) {
        super(request, config);
    }
}
