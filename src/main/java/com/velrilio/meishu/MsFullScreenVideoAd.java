/*
 * Adapts the SDK's full-screen video ad to the same interstitial adapter interface. loadAd makes a
 * slot from the placement id and starts a FullScreenVideoAdLoader that calls back into this
 * object. When onAdReady delivers the ad, it is kept, this object becomes its interaction
 * listener, and load success is reported, preceded by a bid price when the bidding type is 1.
 * Later SDK callbacks for click, exposure, close and error map onto the adapter's call methods,
 * while destroy drops the ad and destroys the loader.
 */
package com.velrilio.meishu;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenAdEventListener;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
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
 * 全屏视频
 */
public class MsFullScreenVideoAd extends MsInterstitialAd implements FullScreenAdEventListener, InteractionListener {
    private static final String TAG = "meishu.MsFullScreenVideoAd";
    private final WMCustomInterstitialAdapter interstitialAdapter;
    /**
     * Filled only by onAdReady and reset by destroy; showAd and isReady treat null as nothing
     * loaded.
     */
    private IFullScreenVideoAd msFullScreenVideoAd;

    /**
     * A new loader is created on every loadAd and destroyed in destroy.
     */
    private FullScreenVideoAdLoader msFullScreenVideoAdLoader;

    public MsFullScreenVideoAd(WMCustomInterstitialAdapter interstitialAdapter) {
        this.interstitialAdapter = interstitialAdapter;
    }

    @Override
    public void destroy() {
        // The listener is cleared before the reference is dropped; a second destroy finds both
        // fields null and does nothing.
        if (msFullScreenVideoAd != null) {
            msFullScreenVideoAd.setInteractionListener(null);
            msFullScreenVideoAd = null;
        }
        if (msFullScreenVideoAdLoader != null) {
            msFullScreenVideoAdLoader.destroy();
            msFullScreenVideoAdLoader = null;
        }
    }

    @Override
    public Object getChannelObject() {
        return msFullScreenVideoAd;
    }

    @Override
    public boolean isReady() {
        // Both a held ad and the SDK's own validity check are needed for a ready result.
        return msFullScreenVideoAd != null && msFullScreenVideoAd.isAdValid();
    }

    @Override
    public void loadAd(Activity activity, String pid, Map<String, Object> localExtra, Map<String, Object> customParams) {
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(pid)
                .build();

        msFullScreenVideoAdLoader = new FullScreenVideoAdLoader(activity, adSlot, this);
        msFullScreenVideoAdLoader.loadAd();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> customParams) {
        // If no ad is held, the adapter is told of a play error using the not-ready code and
        // message instead of showing anything.
        if (msFullScreenVideoAd == null) {
            interstitialAdapter.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage()));
            return;
        }
        msFullScreenVideoAd.showAd(activity);
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, ()-> "onAdClicked");
        interstitialAdapter.callVideoAdClick();
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        LogFactory.getLogger().i(TAG, ()-> "onAdError: "+adErrorInfo);
        // Any SDK error arriving here is passed on as a load failure, keeping the SDK's code and
        // message.
        interstitialAdapter.callLoadFail(new WMAdapterError(adErrorInfo.getCode(), adErrorInfo.getMessage()));
    }

    @Override
    public void onAdExposure() {
        LogFactory.getLogger().i(TAG, ()-> "onAdExposure");
        interstitialAdapter.callVideoAdShow();
    }

    @Override
    public void onAdReady(IFullScreenVideoAd iFullScreenVideoAd) {
        LogFactory.getLogger().i(TAG, ()-> "onAdReady: "+iFullScreenVideoAd);
        // Storing the ad and registering for its events first means the adapter can show it as
        // soon as it hears of success.
        this.msFullScreenVideoAd = iFullScreenVideoAd;
        msFullScreenVideoAd.setInteractionListener(this);

        // Only bidding type 1 sends a price, before load success; a null getData() leaves the eCPM
        // at "0", so BidPrice("0") is sent.
        if (interstitialAdapter.getBiddingType() == 1) {
            ResultBean adInfo = iFullScreenVideoAd.getData();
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
