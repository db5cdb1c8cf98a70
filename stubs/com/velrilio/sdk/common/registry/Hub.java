// Stand-in for the ToBid SDK's service registry: keeps the object registered for each interface.
package com.velrilio.sdk.common.registry;

import java.util.HashMap;
import java.util.Map;

public final class Hub {
    private static final Hub SERVICE = new Hub();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static Hub getService() {
        return SERVICE;
    }

    public synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }
}
