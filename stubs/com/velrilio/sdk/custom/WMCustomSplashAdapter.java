// Stand-in for the ToBid mediation SDK's splash custom-adapter base.
package com.velrilio.sdk.custom;

import android.view.ViewGroup;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomBaseAdapter {

    public abstract void showAd(ViewGroup container, Map<String, Object> localExtra);

    public void callSplashAdShow() {
        report("callSplashAdShow");
    }

    public void callSplashAdClick() {
        report("callSplashAdClick");
    }

    public void callSplashAdClosed() {
        report("callSplashAdClosed");
    }

    public void callSplashAdSkipped() {
        report("callSplashAdSkipped");
    }

    public void callSplashAdShowError(WMAdapterError error) {
        report("callSplashAdShowError", error);
    }

    // The log lines of the calls above (the mediation logs each call lazily).
    public String b() {
        return logLine("callSplashAdShow");
    }

    public String c() {
        return logLine("callSplashAdClick");
    }

    public String d() {
        return logLine("callSplashAdClosed");
    }

    public String e() {
        return logLine("callSplashAdSkipped");
    }

    public static String b(WMCustomSplashAdapter adapter) {
        return adapter.logLine("callLoadSuccess");
    }

    public String b(WMAdapterError error) {
        return logLine("callSplashAdShowError", error);
    }

    public static String c(WMCustomSplashAdapter adapter, WMAdapterError error) {
        return adapter.logLine("callLoadFail", error);
    }
}
