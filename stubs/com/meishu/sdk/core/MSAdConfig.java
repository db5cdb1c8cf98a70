// Stand-in for the Meishu ad SDK's init config and its builder.
package com.meishu.sdk.core;

import android.location.Location;

import java.util.HashSet;
import java.util.Set;

public final class MSAdConfig {
    public final String appId;
    public final String userId;
    public final String wxAppId;
    public final boolean debug;
    public final boolean useMediation;
    public final boolean oaidEnabled;
    public final int downloadConfirm;
    public final CustomController customController;
    public final Set<Integer> disabledSensorTypes;

    private MSAdConfig(Builder b) {
        this.appId = b.appId;
        this.userId = b.userId;
        this.wxAppId = b.wxAppId;
        this.debug = b.debug;
        this.useMediation = b.useMediation;
        this.oaidEnabled = b.oaidEnabled;
        this.downloadConfirm = b.downloadConfirm;
        this.customController = b.customController;
        this.disabledSensorTypes = new HashSet<>(b.disabledSensorTypes);
    }

    /** What the host lets the SDK read; by default nothing personal. */
    public abstract static class CustomController {
        public boolean isCanUseLocation() {
            return false;
        }

        public Location getLocation() {
            return null;
        }

        public boolean isCanUsePhoneState() {
            return false;
        }

        public boolean isCanUseWifiState() {
            return false;
        }

        public boolean isCanUsePermissionRecordAudio() {
            return false;
        }

        public boolean isCanUseAndroidId() {
            return false;
        }

        public String getAndroidId() {
            return null;
        }

        public String getOaid() {
            return null;
        }

        public boolean canReadInstalledPackages() {
            return false;
        }

        public boolean canUseStoragePermission() {
            return false;
        }
    }

    public static final class Builder {
        private String appId;
        private String userId;
        private String wxAppId;
        private boolean debug;
        private boolean useMediation;
        private boolean oaidEnabled;
        private int downloadConfirm;
        private CustomController customController;
        private final Set<Integer> disabledSensorTypes = new HashSet<>();

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setWxAppid(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setUseMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder enableOaid(boolean enabled) {
            this.oaidEnabled = enabled;
            return this;
        }

        public Builder downloadConfirm(int mode) {
            this.downloadConfirm = mode;
            return this;
        }

        public Builder customController(CustomController controller) {
            this.customController = controller;
            return this;
        }

        public Builder disableSensorType(int type) {
            disabledSensorTypes.add(type);
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig(this);
        }
    }
}
