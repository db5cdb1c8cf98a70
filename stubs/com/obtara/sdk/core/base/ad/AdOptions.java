// Stand-in for the obtara ad SDK core's ad options: the builder a network adapter is set up with (slot, mix flag, app and channel ids, count, extras).
package com.obtara.sdk.core.base.ad;

import java.util.Map;

public class AdOptions {
    public final String slotId;
    public final boolean mixEnabled;
    public final String appId;
    public final String channelId;
    public final int adCount;
    public final Map<String, Object> extras;

    protected AdOptions(Builder builder) {
        slotId = builder.slotId;
        mixEnabled = builder.mixEnabled;
        appId = builder.appId;
        channelId = builder.channelId;
        adCount = builder.adCount;
        extras = builder.extras;
    }

    public static class Builder {
        protected String slotId;
        protected boolean mixEnabled;
        protected String appId;
        protected String channelId;
        protected int adCount = 1;
        protected Map<String, Object> extras;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setMixEnabled(boolean mixEnabled) {
            this.mixEnabled = mixEnabled;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        public AdOptions build() {
            return new AdOptions(this);
        }
    }
}
