// Stand-in for the obtara ad SDK core's mix handler of one ad request (SplashHandler).
package com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.splash;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandler;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

public class SplashHandler extends AdHandler {
    public SplashHandler(AdRequest request, AdConfig config) {
        super(request, config);
    }
}
