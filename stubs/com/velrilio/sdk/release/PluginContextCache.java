// Stand-in for the ToBid host: one plugin context per host context and plugin name.
package com.velrilio.sdk.release;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;
import java.util.WeakHashMap;

public final class PluginContextCache {
    public static final class PluginContextCacheHolder {
        private static final PluginContextCache INSTANCE = new PluginContextCache();

        public static PluginContextCache getInstance() {
            return INSTANCE;
        }
    }

    private final Map<Context, Map<String, Context>> contexts = new WeakHashMap<>();

    public synchronized Context getPluginContext(Context base, String pluginName) {
        Map<String, Context> byName = contexts.get(base);
        if (byName == null) {
            byName = new java.util.HashMap<>();
            contexts.put(base, byName);
        }
        Context context = byName.get(pluginName);
        if (context == null) {
            context = PluginContextFactory.create(base, pluginName, 0, null);
            byName.put(pluginName, context);
        }
        return context;
    }
}
