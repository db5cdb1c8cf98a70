package com.ft.sdk;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** The trace headers of the app's own requests, one trace context per resource. */
public final class FTTraceManager {
    private static final FTTraceManager INSTANCE = new FTTraceManager();

    public static FTTraceManager get() {
        return INSTANCE;
    }

    /** No headers while auto-tracing is off. */
    public Map<String, String> getTraceHeader(String resourceId, String url) throws Exception {
        if (!FTTraceConfigManager.get().isEnableAutoTrace()) return new HashMap<>();
        return new FTTraceHandler().getTraceHeader(new URL(url));
    }
}
