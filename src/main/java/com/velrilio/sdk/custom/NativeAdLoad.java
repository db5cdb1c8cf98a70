package com.velrilio.sdk.custom;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.ArrayList;
import java.util.List;

/**
 * One native load of a network's native adapter (the CSJ and GDT variants extend it): the loaded
 * ads are wrapped for the mediation and handed to the adapter's listener with their price.
 */
public abstract class NativeAdLoad {

    /** The adapter's side of a load. */
    public interface AdListener {
        void onNativeAdLoadSuccess(List<WMCustomNativeAdData> list, Object price);

        void onNativeAdFailToLoad(WMAdapterError error);
    }

    protected final AdListener listener;
    protected final String tag;
    private final List<WMCustomNativeAdData> nativeAdDataList = new ArrayList<>();

    protected NativeAdLoad(AdListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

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
    }

    protected void fail(int code, String message) {
        listener.onNativeAdFailToLoad(new WMAdapterError(code, String.valueOf(code), message));
    }

    /** Wraps each loaded ad and hands the list to the listener with the price. */
    protected void deliver(List<?> ads, Object price, boolean express, boolean draw) {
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
        listener.onNativeAdLoadSuccess(nativeAdDataList, price);
    }
}
