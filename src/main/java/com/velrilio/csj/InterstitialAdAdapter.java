package com.velrilio.csj;

import android.app.Activity;

/**
 * The csj interstitial (full-screen video) adapter's log lines, as the lazy log values
 * (ProviderDispatcher, LazyAdAdapterFactory, LazyAdLogValue, InterstitialAdapterValue,
 * SwitchLazyValue) ask for them.
 */
public final class InterstitialAdAdapter {
    public String placementId;

    public static String x(InterstitialAdAdapter adapter) {
        return "loadAd: " + adapter.placementId;
    }

    public static String q(InterstitialAdAdapter adapter) {
        return "showAd: " + adapter.placementId;
    }

    public static String y(Activity activity) {
        return "onCreate: " + activity;
    }

    public static String m(Activity activity) {
        return " onDestroy: remove " + activity;
    }

    public static String A(int code, String message) {
        return "onError: " + code + "; " + message;
    }

    public static String u() {
        return "onAdShow";
    }

    public static String l() {
        return "onAdVideoBarClick";
    }

    public static String t() {
        return "onAdClose";
    }

    public static String r() {
        return "onVideoComplete";
    }

    /** The line of the adapter's download listener. */
    public static String downloadActiveLog() {
        return "onDownloadActive";
    }
}
