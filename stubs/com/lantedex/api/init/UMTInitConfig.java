// Stand-in for the UBiX (UMT) ad SDK's init settings.
package com.lantedex.api.init;

public class UMTInitConfig {
    private final String appId;
    private final UMTPrivacyConfig privacyConfig;
    private final boolean debug;
    /** Whether networks may use the motion sensors (shake/rotate interactions). */
    public boolean sensorEnable = true;

    private UMTInitConfig(Builder builder) {
        appId = builder.appId;
        privacyConfig = builder.privacyConfig;
        debug = builder.debug;
    }

    public String getAppId() { return appId; }
    public UMTPrivacyConfig getPrivacyConfig() { return privacyConfig; }
    public boolean isDebug() { return debug; }

    public static class Builder {
        private String appId;
        private UMTPrivacyConfig privacyConfig;
        private boolean debug;

        public Builder setAppId(String appId) { this.appId = appId; return this; }
        public Builder setPrivacyConfig(UMTPrivacyConfig config) { this.privacyConfig = config; return this; }
        public Builder setDebug(boolean debug) { this.debug = debug; return this; }
        public UMTInitConfig build() { return new UMTInitConfig(this); }
    }
}
