// Stand-in for the ToBid mediation SDK's start configuration.
package com.velrilio.sdk;

public class WMAdConfig {
    private final String appId;
    private final WMCustomController customController;

    private WMAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.customController = builder.customController;
    }

    public String getAppId() {
        return appId;
    }

    public WMCustomController getCustomController() {
        return customController;
    }

    public static final class Builder {
        private String appId;
        private WMCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder customController(WMCustomController controller) {
            this.customController = controller;
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig(this);
        }
    }
}
