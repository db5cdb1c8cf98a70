package com.velrilio.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.NativeAdLoad;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One CSJ native load, shared by the four variants NativeAdAdapter picks from: the variant asks the
 * CSJ loader for its kind of ad, the loaded ads are wrapped for the mediation and handed to the
 * listener, and the bid result goes on to the loaded ads.
 */
public abstract class CsjNativeAd extends NativeAdLoad {
    private final List<TTClientBidding> loadedAds = new ArrayList<>();

    protected CsjNativeAd(WMCustomNativeAdapter adapter, AdListener listener, String tag) {
        super(listener, tag);
    }

    public abstract void loadAd(AdSlot.Builder builder, TTAdNative adNative, Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isExpressRender();

    @Override
    public void destroyAd() {
        super.destroyAd();
        loadedAds.clear();
    }

    public void win(Double price) {
        for (TTClientBidding ad : loadedAds) {
            ad.win(price);
        }
    }

    public void loss(Double price, String reason, String winBidder) {
        for (TTClientBidding ad : loadedAds) {
            ad.loss(price, reason, winBidder);
        }
    }

    public void onError(int code, String message) {
        LogFactory.getLogger().i(tag, () -> "onError: " + code + ":" + message);
        fail(code, message);
    }

    /**
     * Wraps each loaded ad; the price of a client bid comes from the first ad's "price" media
     * extra, as for the other CSJ formats.
     */
    protected void onLoaded(List<? extends TTClientBidding> ads, Map<String, Object> firstExtra, boolean express, boolean draw) {
        LogFactory.getLogger().i(tag, () -> "onAdLoad: " + ads);
        if (ads == null || ads.isEmpty()) {
            onError(-1, "ad list is empty");
            return;
        }
        loadedAds.addAll(ads);
        deliver(ads, firstExtra == null ? null : firstExtra.get("price"), express, draw);
    }
}
