package com.velrilio.gdt;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One GDT native load, shared by the express and the self-rendered variant NativeAdAdapter picks:
 * the variant asks the GDT loader for its kind of ad, the loaded ads are wrapped for the mediation
 * and handed to the listener with the first ad's eCPM as the price.
 */
public abstract class GdtNativeAd {

    /** The adapter's side of a load. */
    public interface AdListener {
        void onNativeAdLoadSuccess(List<WMCustomNativeAdData> ads, Object price);

        void onNativeAdFailToLoad(WMAdapterError error);
    }

    protected final WMCustomNativeAdapter adapter;
    protected final AdListener listener;
    protected final String tag;
    private final List<WMCustomNativeAdData> nativeAdDataList = new ArrayList<>();
    private Map<String, Object> firstExtraInfo;

    protected GdtNativeAd(WMCustomNativeAdapter adapter, AdListener listener, String tag) {
        this.adapter = adapter;
        this.listener = listener;
        this.tag = tag;
    }

    public abstract void loadAd(Context context, String placementId, Map<String, Object> customNetworkSettings, Map<String, Object> info);

    public List<WMCustomNativeAdData> getNativeAdDataList() {
        return nativeAdDataList;
    }

    public boolean isReady() {
        return !nativeAdDataList.isEmpty();
    }

    public void destroyAd() {
        for (WMCustomNativeAdData data : nativeAdDataList) {
            data.destroy();
        }
        nativeAdDataList.clear();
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
        int code = error == null ? -1 : error.getErrorCode();
        String message = error == null ? "no ad" : error.getErrorMsg();
        listener.onNativeAdFailToLoad(new WMAdapterError(code, String.valueOf(code), message));
    }

    /** Wraps each loaded ad; ecpm and extraInfo are the first ad's. */
    protected void onLoaded(List<?> ads, int ecpm, Map<String, Object> extraInfo, boolean express, boolean draw) {
        LogFactory.getLogger().i(tag, () -> "onADLoaded: " + ads);
        if (ads == null || ads.isEmpty()) {
            onNoAD(null);
            return;
        }
        for (Object ad : ads) {
            WMCustomNativeAdData data = new WMCustomNativeAdData() {
                @Override
                public Object getOriginNativeAdData() {
                    return ad;
                }
            };
            data.setIsExpressAd(express);
            data.setIsNativeDrawAd(draw);
            nativeAdDataList.add(data);
        }
        firstExtraInfo = extraInfo;
        listener.onNativeAdLoadSuccess(nativeAdDataList, ecpm);
    }
}
