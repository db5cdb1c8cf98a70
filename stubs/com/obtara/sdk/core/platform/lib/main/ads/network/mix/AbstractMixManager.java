// Stand-in for the obtara ad SDK core's mix manager: it takes the mix requests forwarded to it (params, kind, slot config) in order.
package com.obtara.sdk.core.platform.lib.main.ads.network.mix;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractMixManager {
    public static final class MixRequest {
        public final Map<String, Object> params;
        public final int kind;
        public final AdConfig config;

        MixRequest(Map<String, Object> params, int kind, AdConfig config) {
            this.params = params;
            this.kind = kind;
            this.config = config;
        }
    }

    public final List<MixRequest> requests = new ArrayList<>();

    public synchronized void process(Map<String, Object> params, int kind, AdConfig config) {
        requests.add(new MixRequest(params, kind, config));
    }
}
