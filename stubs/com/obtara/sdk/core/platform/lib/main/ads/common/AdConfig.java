// Stand-in for the obtara ad SDK core's slot config from its server: string options and int flags by key.
package com.obtara.sdk.core.platform.lib.main.ads.common;

import android.os.Bundle;

public class AdConfig {
    public static final class Keys {
        public static final String FLOW_HANDLER_TYPE = "flow_handler_type";
        public static final String MIX_SWITCH = "mix_switch";
        public static final String APP_ID = "app_id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String ALLOWED_NETWORKS = "allowed_networks";

        private Keys() {
        }
    }

    public final Bundle options = new Bundle();
    public final Bundle flags = new Bundle();
}
