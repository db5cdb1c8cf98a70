// Stand-in for the Kuaishou ad SDK's entry: init with the app id, then its load manager answers with
// placeholder ads.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile Context context;
    private static volatile String appId;

    private KsAdSDK() {
    }

    public static void init(Context ctx, String id) {
        if (ctx != null) context = ctx.getApplicationContext();
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    static Context getContext() {
        return context;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
