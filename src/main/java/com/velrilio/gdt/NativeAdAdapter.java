/*
 * Connects the mediation framework's native-ad adapter contract to a GdtNativeAd wrapper that is
 * chosen when loadAd runs. loadAd reads the placement id and picks an express or unified wrapper
 * from the native ad type and subtype, then hands the load to that wrapper. The wrapper reports
 * back through the AdListener callbacks, which forward results to callLoadSuccess or callLoadFail.
 * The wrapper lives in gdtNativeAd, which isReady, notifyBiddingResult, getMediaExtraOption and
 * destroyAd all read, so they have no effect on the ad until a load has created it.
 */
package com.velrilio.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

/**
 * GDT Native Ads Adapter.
 */
public class NativeAdAdapter extends WMCustomNativeAdapter implements GdtNativeAd.AdListener {

    private static final String TAG = "gdt.NativeAdAdapter";
    private String placementId;
    private GdtNativeAd gdtNativeAd;

    private String loadAdLog(int nativeSubType, int nativeAdType) {
        return new StringBuilder().append("loadAd: ").append(placementId).append("; ").append(nativeSubType).append("; ").append(nativeAdType).toString();
    }

    private static String notifyBiddingResultLog(WMBidResult result) {
        return new StringBuilder().append("notifyBiddingResult: ").append(result.isWin).append(":").append(result.winEcpm).toString();
    }

    private static String onNativeAdFailToLoadLog(WMAdapterError errorTB) {
        return new StringBuilder().append("onNativeAdFailToLoad: ").append(errorTB).toString();
    }

    private static String onNativeAdLoadSuccessLog(Object ad) {
        return new StringBuilder().append("onNativeAdLoadSuccess: ").append(ad).toString();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> customNetworkSettings, Map<String, Object> info) {
        try {
            // A non-String value throws ClassCastException, and a null info map throws
            // NullPointerException; the outer catch turns both into a load failure with internal
            // code 142.
            placementId = (String) info.get("placementId");
            int nativeSubType = getNativeSubType();
            int nativeAdType = getNativeAdType();

            LogFactory.getLogger().i(TAG, () -> loadAdLog(nativeSubType, nativeAdType));

            // A null or empty placement id fails with internal code 141 and returns before any
            // wrapper is created.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(new StringBuilder().append(error.getMessage()).append(": ").append("传入的渠道代码位等参数为空").toString());
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }
            // Type 0 selects the express wrapper. Type 1 selects the unified wrapper, passing true
            // for subtype 2 and false for subtype 1.
            if (nativeAdType == 0) {
                gdtNativeAd = new GdtNativeAdExpress(this, this);
            } else if (nativeAdType == 1) {
                if (nativeSubType == 2) {
                    gdtNativeAd = new GdtNativeAdUnified(this, this, true);
                } else if (nativeSubType == 1) {
                    gdtNativeAd = new GdtNativeAdUnified(this, this, false);
                }
            }
            // Any other type or subtype pair leaves the field unset on a first load, which is
            // reported as internal code 144.
            if (gdtNativeAd == null) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(144);
                error.setMessage(new StringBuilder().append(error.getMessage()).append(": ").append("下发广告位子类型不支持").toString());
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }
            gdtNativeAd.loadAd(context, placementId, customNetworkSettings, info);
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            StringBuilder builder = new StringBuilder();
            builder.append(error.getMessage());
            error.setMessage(builder.append(": ").append("调用三方 load 方法异常崩溃: ").append(e.getMessage()).toString());
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        LogFactory.getLogger().i(TAG, () -> notifyBiddingResultLog(bidResult));
        try {
            if (gdtNativeAd != null) {
                // Every loaded ad entry is visited, but only those backed by NativeUnifiedADData
                // get the bidding result, so other entries are skipped.
                for (WMCustomNativeAdData data : gdtNativeAd.getNativeAdDataList()) {
                    Object obj = data.getOriginNativeAdData();
                    if (obj instanceof NativeUnifiedADData) {
                        AdapterProxy.notifyNativeBiddingResult(bidResult, (NativeUnifiedADData) obj, this);
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are swallowed, so a failed bidding notification never reaches the
            // caller.
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Clearing the field after destroying the wrapper makes isReady return false and makes
        // later notifyBiddingResult calls do nothing.
        if (gdtNativeAd != null) {
            gdtNativeAd.destroyAd();
            gdtNativeAd = null;
        }
    }

    @Override
    public boolean isReady() {
        return gdtNativeAd != null && gdtNativeAd.isReady();
    }

    @Override
    public Map<String, String> getBiddingToken(Context activity, Map<String, Object> customNetworkSettings, Map<String, Object> info) {
        return AdapterProxy.getBiddingToken(activity, customNetworkSettings, info);
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> ads, Object ad) {
        LogFactory.getLogger().i(TAG, () -> onNativeAdLoadSuccessLog(ad));
        // The price is String.valueOf(ad): an Integer 350 becomes "350", and a null becomes
        // "null". callLoadSuccess runs for every bidding type.
        if (getBiddingType() == 1) {
            BidPrice bidPrice = new BidPrice(String.valueOf(ad));
            callLoadBiddingSuccess(bidPrice);
        }
        callLoadSuccess(ads);
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError errorTB) {
        LogFactory.getLogger().i(TAG, () -> onNativeAdFailToLoadLog(errorTB));
        callLoadFail(errorTB);
    }

    @Override
    public boolean isExpressRender() {
        return false;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Before a load, or after destroyAd, this falls back to the superclass options.
        if (gdtNativeAd != null) {
            return gdtNativeAd.getMediaExtraOption();
        } else {
            return super.getMediaExtraOption();
        }
    }
}
