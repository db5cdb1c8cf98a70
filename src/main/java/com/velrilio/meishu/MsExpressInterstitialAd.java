/*
 * Wraps the SDK's interstitial ad for the adapter. loadAd builds a slot from the placement id and
 * starts an InterstitialAdLoader with this object as its listener. onAdReady keeps the returned
 * ad, registers this object for its events and reports load success, sending a bid price first
 * when the bidding type is 1. showAd plays the held ad, and the SDK's click, exposure, close and
 * error callbacks go to the adapter's matching call methods. destroy releases both the ad and the
 * loader, so a fresh loadAd is needed before another show.
 */
package com.velrilio.meishu;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

/**
 * 插屏广告
 */
public class MsExpressInterstitialAd extends MsInterstitialAd implements InterstitialAdEventListener, InteractionListener {
    private static final String TAG = "meishu.MsExpressInterstitialAd";
    private final WMCustomInterstitialAdapter interstitialAdapter;
    /**
     * Set only in onAdReady and cleared in destroy; null means nothing has loaded or the ad was
     * released, which showAd and isReady both check.
     */
    private InterstitialAd msInterstitialAd;
    /**
     * Replaced on each loadAd and destroyed in destroy.
     */
    private InterstitialAdLoader msInterstitialAdLoader;

    public MsExpressInterstitialAd(WMCustomInterstitialAdapter interstitialAdapter) {
        this.interstitialAdapter = interstitialAdapter;
    }

    @Override
    public void destroy() {
        // Unhooks this object from the ad before dropping it; the null checks make a repeated
        // destroy call do nothing.
        if (msInterstitialAd != null) {
            msInterstitialAd.setInteractionListener(null);
            msInterstitialAd = null;
        }
        if (msInterstitialAdLoader != null) {
            msInterstitialAdLoader.destroy();
            msInterstitialAdLoader = null;
        }
    }

    @Override
    public Object getChannelObject() {
        return msInterstitialAd;
    }

    @Override
    public boolean isReady() {
        // A held ad still counts as not ready once the SDK reports it invalid.
        return msInterstitialAd != null && msInterstitialAd.isAdValid();
    }

    @Override
    public void loadAd(Activity activity, String pid, Map<String, Object> localExtra, Map<String, Object> customParams) {
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(pid)
                .build();

        msInterstitialAdLoader = new InterstitialAdLoader(activity, adSlot, this);
        msInterstitialAdLoader.loadAd();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> customParams) {
        // With no ad held, the adapter gets a play error carrying the not-ready code and message,
        // and nothing is shown.
        if (msInterstitialAd == null) {
            interstitialAdapter.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage()));
            return;
        }
        msInterstitialAd.showAd(activity);
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, ()-> "onAdClicked");
        interstitialAdapter.callVideoAdClick();
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        LogFactory.getLogger().i(TAG, ()-> "onAdError: "+adErrorInfo);
        // The SDK's code and message are copied into the adapter error and reported as a load
        // failure.
        interstitialAdapter.callLoadFail(new WMAdapterError(adErrorInfo.getCode(), adErrorInfo.getMessage()));
    }

    @Override
    public void onAdExposure() {
        LogFactory.getLogger().i(TAG, ()-> "onAdExposure");
        interstitialAdapter.callVideoAdShow();
    }

    @Override
    public void onAdReady(InterstitialAd interstitialAd) {
        LogFactory.getLogger().i(TAG, ()-> "onAdReady: "+interstitialAd);
        // The ad is stored and this object registered before success is reported, so a show or
        // isReady call made in response already sees the ad.
        this.msInterstitialAd = interstitialAd;
        msInterstitialAd.setInteractionListener(this);
        // For bidding type 1 the price is sent before load success; when getData() returns null
        // the eCPM stays "0", giving BidPrice("0").
        if (interstitialAdapter.getBiddingType() == 1) {
            ResultBean adInfo = interstitialAd.getData();
            String ecpm = "0";
            if (adInfo != null) {
                ecpm = adInfo.getEcpm();
            }
            BidPrice price = new BidPrice(ecpm);
            interstitialAdapter.callLoadBiddingSuccess(price);
        }
        interstitialAdapter.callLoadSuccess();
    }

    @Override
    public void onAdClosed() {
        LogFactory.getLogger().i(TAG, ()-> "onAdClosed");
        interstitialAdapter.callVideoAdClosed();
    }
}
