// Stand-in for the obtara ad SDK core's view settings: the shake interaction mode (1 = on) the SDK's server set.
package com.obtara.sdk.core.view.settings;

public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private volatile int shakeMode;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public int getShakeMode() {
        return shakeMode;
    }

    public void setShakeMode(int mode) {
        shakeMode = mode;
    }
}
