// Stand-in for the ToBid mediation SDK's banner custom-adapter base.
package com.velrilio.sdk.custom;

import android.view.View;

import com.velrilio.sdk.base.WMAdapterError;

public abstract class WMCustomBannerAdapter extends WMCustomBaseAdapter {

    public abstract View getBannerView();

    public void callBannerAdShow() {
        report("callBannerAdShow");
    }

    public void callBannerAdClick() {
        report("callBannerAdClick");
    }

    public void callBannerAdClosed() {
        report("callBannerAdClosed");
    }

    public void callBannerAdShowError(WMAdapterError error) {
        report("callBannerAdShowError", error);
    }

    // The log lines of the calls above (the mediation logs each call lazily).
    public String a() {
        return logLine("callBannerAdShow");
    }

    public String b() {
        return logLine("callBannerAdClick");
    }

    public String c() {
        return logLine("callBannerAdClosed");
    }

    public static String b(WMCustomBannerAdapter adapter) {
        return adapter.logLine("callLoadSuccess");
    }

    public String a(WMAdapterError error) {
        return logLine("callBannerAdShowError", error);
    }

    public static String c(WMCustomBannerAdapter adapter, WMAdapterError error) {
        return adapter.logLine("callLoadFail", error);
    }
}
