// Stand-in for the obtara ad SDK core's mix handler of one ad request (NativeHandler).
package com.obtara.sdk.core.platform.lib.main.ads.network.mix.handler.nativead;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdHandler;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

public class NativeHandler extends AdHandler {
    public NativeHandler(AdRequest request, AdConfig config) {
        super(request, config);
    }
}
