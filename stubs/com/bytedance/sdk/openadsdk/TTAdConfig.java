// Stand-in for the Pangle/CSJ ad SDK's init config and its builder.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final int ageGroup;
    public final boolean supportMultiProcess;
    public final boolean useMediation;
    public final TTCustomController customController;
    private volatile String data;

    /**
     * The title-bar theme, notify flag and direct-download network types stay in the builder and
     * are dropped here, while the SDK's TTAdConfig keeps them and offers getters for them.
     */
    private TTAdConfig(Builder b) {
        this.appId = b.appId;
        this.appName = b.appName;
        this.ageGroup = b.ageGroup;
        this.supportMultiProcess = b.supportMultiProcess;
        this.useMediation = b.useMediation;
        this.customController = b.customController;
        this.data = b.data;
    }

    /** The extra settings (JSON text) the SDK reads, e.g. the personal-ads switch. */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private int ageGroup;
        private boolean supportMultiProcess;
        private boolean useMediation;
        private int titleBarTheme;
        private String data;
        private boolean allowShowNotify;
        private int[] directDownloadNetworkType = new int[0];
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAgeGroup(int ageGroup) {
            this.ageGroup = ageGroup;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            this.titleBarTheme = theme;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
