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

    public void callVideoAdReward(boolean verified) {
        report("callVideoAdReward", verified);
    }

    public void callVideoAdRewardWithData(boolean verified, Map<String, Object> data) {
        report("callVideoAdReward", verified, data);
    }
}
