// Stand-in for the ToBid mediation SDK's reward-video custom-adapter base.
package com.velrilio.sdk.custom;

import android.app.Activity;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomBaseAdapter {

    public abstract void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> localExtra);

    public Map<String, Object> getRewardExtraOption() {
        return null;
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

    /** Told when the network's ad activity is created; adapters that track it override this. */
    public void onCreate(Activity activity) {
    }

    /** Told when the network's ad activity is destroyed. */
    public void onDestroy(Activity activity) {
    }

    public void callVideoAdDownload() {
        report("callVideoAdDownload");
    }

    public void callVideoAdReward(boolean verified) {
        report("callVideoAdReward", verified);
    }

    public void callVideoAdRewardWithData(boolean verified, Map<String, Object> data) {
        report("callVideoAdReward", verified, data);
    }

    // The log lines of the calls above (the mediation logs each call lazily).
    public static String a(WMCustomRewardAdapter adapter) {
        return adapter.logLine("callVideoAdShow");
    }

    public static String b(WMCustomRewardAdapter adapter) {
        return adapter.logLine("callVideoAdClick");
    }

    public static String c(WMCustomRewardAdapter adapter) {
        return adapter.logLine("callVideoAdClosed");
    }

    public static String d(WMCustomRewardAdapter adapter) {
        return adapter.logLine("callVideoAdSkipped");
    }

    public static String f(WMCustomRewardAdapter adapter) {
        return adapter.logLine("callVideoAdPlayComplete");
    }

    public String g() {
        return logLine("callVideoAdReward");
    }

    public static String h(WMCustomRewardAdapter adapter) {
        return adapter.logLine("callLoadSuccess");
    }
}
