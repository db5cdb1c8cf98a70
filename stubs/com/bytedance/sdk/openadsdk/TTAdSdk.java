// Stand-in for the Pangle/CSJ ad SDK's entry point: init with a config, start, then one ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /** The outcome of start. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static volatile TTAdConfig config;
    private static volatile boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Starts the SDK once init has run; without a config it fails. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
