package com.ft.sdk;

/**
 * The RUM settings in force since {@link FTSdk#initRUMWithConfig}.
 */
public final class FTRUMConfigManager {
    private static final FTRUMConfigManager INSTANCE = new FTRUMConfigManager();
    private volatile FTRUMConfig config;

    public static FTRUMConfigManager get() {
        return INSTANCE;
    }

    void setConfig(FTRUMConfig config) {
        this.config = config;
    }

    public boolean isRumEnable() {
        return config != null && FTSdk.checkInstallState();
    }

    /** The config in force, or defaults (nothing collected) before RUM starts. */
    public FTRUMConfig getConfig() {
        FTRUMConfig current = config;
        return current != null ? current : new FTRUMConfig().setEnableTrackAppCrash(false);
    }
}
