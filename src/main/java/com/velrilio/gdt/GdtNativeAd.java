package com.velrilio.gdt;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.NativeAdLoad;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One GDT native load, shared by the express and the self-rendered variant NativeAdAdapter picks:
 * the variant asks the GDT loader for its kind of ad, the loaded ads are wrapped for the mediation
 * and handed to the listener with the first ad's eCPM as the price.
 */
public abstract class GdtNativeAd extends NativeAdLoad {
    protected final WMCustomNativeAdapter adapter;
    private Map<String, Object> firstExtraInfo;

    protected GdtNativeAd(WMCustomNativeAdapter adapter, AdListener listener, String tag) {
        super(listener, tag);
        this.adapter = adapter;
    }

    public abstract void loadAd(Context context, String placementId, Map<String, Object> customNetworkSettings, Map<String, Object> info);

    @Override
    public void destroyAd() {
        super.destroyAd();
        firstExtraInfo = null;
    }

    /** The first ad's request id, as the other GDT formats report it ("" when it has none). */
    public Map<String, Object> getMediaExtraOption() {
        if (firstExtraInfo == null) {
            return Collections.emptyMap();
        }
        Map<String, Object> option = new HashMap<>();
        Object requestId = firstExtraInfo.get("request_id");
        option.put("request_id", requestId instanceof String ? requestId : "");
        return option;
    }

    /** A failed load; the variants' loader listeners take it as their onNoAD. */
    public void onNoAD(AdError error) {
        LogFactory.getLogger().i(tag, () -> "onNoAD: " + (error == null ? "null" : error.getErrorCode() + ":" + error.getErrorMsg()));
        fail(error == null ? -1 : error.getErrorCode(), error == null ? "no ad" : error.getErrorMsg());
    }

    /** Wraps each loaded ad; ecpm and extraInfo are the first ad's. */
    protected void onLoaded(List<?> ads, int ecpm, Map<String, Object> extraInfo, boolean express, boolean draw) {
        LogFactory.getLogger().i(tag, () -> "onADLoaded: " + ads);
        if (ads == null || ads.isEmpty()) {
            onNoAD(null);
            return;
        }
        firstExtraInfo = extraInfo;
        deliver(ads, ecpm, express, draw);
    }
}
