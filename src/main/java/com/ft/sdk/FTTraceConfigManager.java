package com.ft.sdk;

/**
 * Trace settings: whether requests get trace headers. Off until a trace config turns it on.
 */
public final class FTTraceConfigManager {
    private static final FTTraceConfigManager INSTANCE = new FTTraceConfigManager();
    private volatile boolean enableAutoTrace;

    public static FTTraceConfigManager get() {
        return INSTANCE;
    }

    public boolean isEnableAutoTrace() {
        return enableAutoTrace;
    }
}
