// Stand-in for the ToBid mediation SDK's interstitial custom-adapter base.
package com.velrilio.sdk.custom;

import android.app.Activity;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomBaseAdapter {

    public abstract void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> localExtra);

    /** Told when the network's ad activity is created; adapters that track it override this. */
    public void onCreate(Activity activity) {
    }

    /** Told when the network's ad activity is destroyed. */
    public void onDestroy(Activity activity) {
    }

    public void callVideoAdShow() {
        report("callVideoAdShow");
    }

    public void callVideoAdClick() {
        report("callVideoAdClick");
    }

    public void callVideoAdClosed() {
        report("callVideoAdClosed");
    }

    public void callVideoAdSkipped() {
        report("callVideoAdSkipped");
    }

    public void callVideoAdPlayComplete() {
        report("callVideoAdPlayComplete");
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        report("callVideoAdPlayError", error);
    }

    // The log lines of the error calls (the mediation logs each call lazily).
    public String a(WMAdapterError error) {
        return logLine("callVideoAdPlayError", error);
    }

    public String b(WMAdapterError error) {
        return logLine("callLoadFail", error);
    }

    /** 0 = interstitial, 1 = full-screen video; the stand-in mediation asks for interstitials. */
    public int getInterstitialAdType() {
        return 0;
    }
}
