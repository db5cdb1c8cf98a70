// Stand-in for the TTVideoEngine video player: engine settings and the device id listener.
package com.ss.ttvideoengine;

import java.util.concurrent.ConcurrentHashMap;

public final class EngineAdapter {
    public static final ConcurrentHashMap<String, Integer> settings = new ConcurrentHashMap<>();

    private EngineAdapter() {
    }

    /** Stores a setting the settings service notified. */
    public static void b(int value, String key) {
        if (key != null) settings.put(key, value);
    }

    public interface DeviceIdListener {
        void onDeviceIdUpdate(String deviceId);
    }
}
