package com.velrilio.sigmob;

/**
 * The Sigmob splash adapter's log lines, which the lazy log values in unnamed (AdAdapterSupplier,
 * StringArgDispatcher, DispatchWrapper) build.
 */
public class SplashAdAdapter {
    public static final String logTag = "sigmob.SplashAdAdapter";

    /** The load success line for a placement, e.g. "onSplashAdLoadSuccess:p1". */
    public static String a(String placementId) {
        return "onSplashAdLoadSuccess:" + placementId;
    }

    public static String h() {
        return "onSplashAdClicked";
    }

    /** The load timeout line, e.g. 5000 gives "loadTimeout: 5000". */
    public String a(int loadTimeout) {
        return "loadTimeout: " + loadTimeout;
    }
}
