// Stand-in for the obtara ad SDK core's settings: init with the device config per ad type (once), the registered networks, session params and mode.
package com.obtara.sdk.core.base.manager;

import android.content.Context;

import com.obtara.sdk.core.base.config.DeviceConfig;
import com.obtara.sdk.core.base.config.NetworkInfo;

import java.util.EnumMap;
import java.util.Map;

public final class SettingsManager {
    public enum AdType {
        API
    }

    public interface InitListener {
        void onInitialized(AdType type);
    }

    private static final SettingsManager INSTANCE = new SettingsManager();
    private final Map<AdType, DeviceConfig> configs = new EnumMap<>(AdType.class);
    private final Map<AdType, NetworkInfo> networks = new EnumMap<>(AdType.class);
    private Map<String, String> sessionParams;
    private int mode;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** True once the type has a device config; a context is needed. */
    public synchronized boolean init(Context context, AdType type, DeviceConfig config, InitListener listener) {
        if (context == null || config == null) {
            return false;
        }
        configs.put(type, config);
        if (listener != null) {
            listener.onInitialized(type);
        }
        return true;
    }

    public synchronized void registerNetwork(AdType type, NetworkInfo info) {
        networks.put(type, info);
    }

    public synchronized void setSessionParams(Map<String, String> params) {
        sessionParams = params;
    }

    public synchronized void setMode(int mode) {
        this.mode = mode;
    }

    public synchronized DeviceConfig getDeviceConfig(AdType type) {
        return configs.get(type);
    }
}
