package com.velrilio.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.release.I;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads Sigmob self-rendered ads for the native adapter: the loaded ads are wrapped for the
 * mediation and handed to the listener with the ad's eCPM; bidding results go on to the ad.
 */
public class SigmobNativeAd implements NativeAdLoader, WindNativeUnifiedAd.NativeAdLoadListener {
    private static final String TAG = "sigmob.SigmobNativeAd";
    private final WMCustomNativeAdapter adapter;
    private final NativeAdLoadListener listener;
    /**
     * The listener receives this same list instance, so a later onAdLoad clears and refills what
     * the listener already holds.
     */
    private final List<I> nativeAdDataList = new ArrayList<>();
    private WindNativeUnifiedAd nativeAd;

    public SigmobNativeAd(WMCustomNativeAdapter adapter, NativeAdLoadListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void loadAd(String placementId, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        nativeAd = new WindNativeUnifiedAd(new WindNativeAdRequest(placementId, adapter.getUserId(), localExtra));
        nativeAd.setNativeAdLoadListener(this);
        nativeAd.loadAd();
    }

    @Override
    public boolean isReady() {
        // All three conditions must hold: the ad exists, the SDK reports it ready, and at least
        // one ad has been wrapped.
        return nativeAd != null && nativeAd.isReady() && !nativeAdDataList.isEmpty();
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Before loadAd runs, AdapterProxy receives null in place of the SaaS options.
        return AdapterProxy.getMediaExtraOption(nativeAd == null ? null : nativeAd.getSaasOptions());
    }

    @Override
    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        // A notice sent before loadAd is dropped.
        if (nativeAd != null) nativeAd.sendWinNotificationWithInfo(info);
    }

    @Override
    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        if (nativeAd != null) nativeAd.sendLossNotificationWithInfo(info);
    }

    @Override
    public void onAdLoad(List<WindNativeAdData> ads, String placementId) {
        LogFactory.getLogger().i(TAG, () -> "onAdLoad: " + placementId);
        if (ads == null || ads.isEmpty()) {
            // A null or empty list fails with code -1 and extra code "-1", and the previous
            // wrapped ads are left in place.
            listener.onNativeAdFailToLoad(new WMAdapterError(-1, "-1", "ad list is empty"));
            return;
        }
        // Clearing first keeps ads from an earlier load out of this result.
        nativeAdDataList.clear();
        for (WindNativeAdData ad : ads) {
            nativeAdDataList.add(new I(ad));
        }
        // nativeAd is set here, because this callback comes from the ad that loadAd registered.
        listener.onNativeAdLoadSuccess(nativeAdDataList, nativeAd.getEcpm());
    }

    @Override
    public void onAdError(WindAdError error, String placementId) {
        LogFactory.getLogger().i(TAG, () -> "onAdError: " + error);
        // The Sigmob error code and message become the adapter error.
        listener.onNativeAdFailToLoad(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }
}
