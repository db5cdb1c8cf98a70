/*
 * Loads a single Meishu express native ad for a placement id and reports the result to the
 * AdListener. onAdReady stores the ad, wraps it as one express WMCustomNativeAdData, and passes
 * its ResultBean eCPM as the price. onAdError passes the SDK's code and message on as a load
 * failure. destroyAd releases both the ad and the loader, after which isReady is false and
 * getChannelObject returns null.
 */
package com.velrilio.meishu;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.nativ.NativeExpressAd;
import com.meishu.sdk.core.ad.nativ.NativeExpressAdEventListener;
import com.meishu.sdk.core.ad.nativ.NativeExpressAdLoader;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdData;

import java.util.Collections;
import java.util.Map;

/** A Meishu native ad rendered by the SDK (express); its ecpm is the price of a client bid. */
public class MsNativeAdExpress extends MsNativeAd implements NativeExpressAdEventListener {
    private static final String TAG = "meishu.MsNativeAdExpress";
    private final NativeAdAdapter adapter;
    private final AdListener listener;
    /**
     * Kept after the load so that destroyAd can release it.
     */
    private NativeExpressAdLoader loader;
    private NativeExpressAd ad;

    public MsNativeAdExpress(NativeAdAdapter adapter, AdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void loadAd(Context context, String pid, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        loader = new NativeExpressAdLoader(context, new MsAdSlot.Builder().setPid(pid).build(), this);
        loader.loadAd();
    }

    @Override
    public boolean isReady() {
        // False until onAdReady has stored an ad, and again after destroyAd. Otherwise it is the
        // SDK's own validity check.
        return ad != null && ad.isAdValid();
    }

    @Override
    public boolean isExpressRender() {
        return true;
    }

    @Override
    public Object getChannelObject() {
        return ad;
    }

    @Override
    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        if (loader != null) {
            loader.destroy();
            loader = null;
        }
    }

    @Override
    public void onAdReady(NativeExpressAd loaded) {
        LogFactory.getLogger().i(TAG, () -> "onAdReady: " + loaded);
        // Stored so that isReady, getChannelObject and destroyAd act on the delivered ad.
        this.ad = loaded;
        // The wrapper captures this local reference, so getOriginNativeAdData still returns the
        // loaded ad after destroyAd sets the field to null.
        NativeExpressAd origin = loaded;
        WMCustomNativeAdData data = new WMCustomNativeAdData() {
            @Override
            public Object getOriginNativeAdData() {
                return origin;
            }
        };
        data.setIsExpressAd(true);
        ResultBean info = loaded.getData();
        // The list always holds exactly one entry. The price is null when the ad has no
        // ResultBean.
        listener.onNativeAdLoadSuccess(Collections.singletonList(data), info == null ? null : info.getEcpm());
    }

    @Override
    public void onAdError(AdErrorInfo error) {
        LogFactory.getLogger().i(TAG, () -> "onAdError: " + error);
        // The SDK error's code and message become the adapter error without changes.
        listener.onNativeAdFailToLoad(new WMAdapterError(error.getCode(), error.getMessage()));
    }

    /**
     * Exposure and close events are accepted but cause no action here.
     */
    @Override
    public void onAdExposure() {
    }

    @Override
    public void onAdClosed() {
    }
}
