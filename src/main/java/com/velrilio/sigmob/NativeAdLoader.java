package com.velrilio.sigmob;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.release.I;

import java.util.List;
import java.util.Map;

/** One Sigmob native load as the native adapter drives it, and the adapter's side of its result. */
public interface NativeAdLoader {

    interface NativeAdLoadListener {
        void onNativeAdLoadSuccess(List<I> list, String ecpm);

        void onNativeAdFailToLoad(WMAdapterError error);
    }

    void loadAd(String placementId, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    boolean isReady();

    Map<String, Object> getMediaExtraOption();

    void sendWinNotificationWithInfo(Map<String, Object> info);

    void sendLossNotificationWithInfo(Map<String, Object> info);
}
