/*
 * Lets the mediation load and show a Meishu interstitial through one held MsInterstitialAd: ad
 * type 1 selects the full-screen video and any other type selects the express interstitial. loadAd
 * has to run first. Every exception during the load becomes a load failure, so nothing is thrown
 * back to the caller. After that, isReady, showAd, getChannelObject and destroyAd delegate to the
 * held ad. Once the ad is destroyed they act as if nothing was loaded.
 */
package com.velrilio.meishu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges a Meishu interstitial to the WindMill interstitial adapter contract: the full-screen video
 * (interstitial ad type 1) or the express interstitial, which report their results to this adapter.
 */
public class InterstitialAdAdapter extends WMCustomInterstitialAdapter {
    private static final String TAG = "meishu.InterstitialAdAdapter";
    private MsInterstitialAd msInterstitialAd;
    private String placementId;

    /** The load log line, built only when the logger asks for it. */
    public static String j(InterstitialAdAdapter adapter, int adType) {
        // Used only inside the logging lambda, so the string is built only when the logger asks
        // for it.
        return "loadAd: " + adapter.placementId + "; " + adType;
    }

    @Override
    public boolean isReady() {
        return this.msInterstitialAd != null && this.msInterstitialAd.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // A null serverExtra, or a placementId that is not a String, throws here, and the
            // catch below reports that as load failure 141's sibling, code 142.
            this.placementId = (String) serverExtra.get("placementId");
            int adType = this.getInterstitialAdType();
            LogFactory.getLogger().i(TAG, () -> j(this, adType));
            // An empty placement id fails with internal code 141. The appended text says that the
            // channel placement parameters passed in are empty.
            if (TextUtils.isEmpty(this.placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                this.callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }
            // For example, adType 1 creates MsFullScreenVideoAd and adType 0 or 2 creates
            // MsExpressInterstitialAd.
            this.msInterstitialAd = adType == 1 ? new MsFullScreenVideoAd(this) : new MsExpressInterstitialAd(this);
            // The context is cast to Activity, so a non-Activity context throws ClassCastException
            // and ends as failure 142.
            this.msInterstitialAd.loadAd((Activity) context, this.placementId, localExtra, serverExtra);
        } catch (Throwable e) {
            // Throwable also catches errors from the SDK constructors. The exception's message is
            // appended to the load error with internal code 142.
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            error.setMessage(error.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            this.callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> localExtra) {
        if (this.msInterstitialAd == null) {
            // Calling show before a load, or after destroy, reports a play error with the
            // not-ready code, not a load failure.
            this.callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage()));
            return;
        }
        this.msInterstitialAd.showAd(activity, scene, localExtra);
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        // The bid result is only logged and is not passed on to the held ad.
        LogFactory.getLogger().i(TAG, () -> "notifyBiddingResult: " + bidResult.isWin + ":" + bidResult.winEcpm);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (this.msInterstitialAd != null) {
            this.msInterstitialAd.destroy();
            // Clearing the field makes isReady return false, sends showAd to its not-ready error,
            // and makes getChannelObject fall back to the superclass.
            this.msInterstitialAd = null;
        }
    }

    @Override
    public Object getChannelObject() {
        if (this.msInterstitialAd != null) {
            return this.msInterstitialAd.getChannelObject();
        }
        return super.getChannelObject();
    }
}
