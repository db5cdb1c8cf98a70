/*
 * Connects the mediation framework's native ad slot to the CSJ SDK. loadAd reads the placement id,
 * builds an AdSlot and picks one of four CsjNativeAd variants from the native subtype and ad type.
 * Because this adapter is also the variant's listener, results can come back through
 * onNativeAdLoadSuccess or onNativeAdFailToLoad, which forward them to the framework. The chosen
 * variant is kept in ttNativeAd, and readiness, express-render checks, media extras, bidding
 * win/loss relays and destroyAd all read it. Problems found before or during the SDK call become
 * load errors that carry a code and a message.
 */
package com.velrilio.csj;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

import unnamed.AdapterErrorLogValue;
import unnamed.BidResultLazyMessage;
import unnamed.LazyLoadAdLog;
import unnamed.LazyLoadSuccessLog;
import unnamed.StringBuilderHelper;
import unnamed.StringHelper;

public class NativeAdAdapter extends WMCustomNativeAdapter implements CsjNativeAd.AdListener {

    private static final String TAG = "csj.NativeAdAdapter";
    /**
     * Read from map2 on each loadAd. A null or empty value makes the load fail with internal code
     * 141.
     */
    private String placementId;
    /**
     * Null until loadAd matches a supported subtype and type, and null again after destroyAd.
     * Every reader in this class null-checks it first.
     */
    private CsjNativeAd ttNativeAd;

    // Accessors used by the lazy log values.
    public static String failToLoadLog(WMAdapterError error) {
        return failToLoadLogText(error);
    }

    public static String loadAdLog(NativeAdAdapter adapter, int i, int i2) {
        return adapter.loadAdLogText(i, i2);
    }

    public static String loadSuccessLog(Object o) {
        return loadSuccessLogText(o);
    }

    public static String bidResultLog(WMBidResult bidResult) {
        return bidResultLogText(bidResult);
    }

    /**
     * Gives "loadAd: " followed by the placement id, i and i2, with "; " between them.
     */
    private String loadAdLogText(int i, int i2) {
        StringBuilder sb = new StringBuilder("loadAd: ");
        StringBuilderHelper.appendAll(sb, placementId, "; ", i, "; ");
        sb.append(i2);
        return sb.toString();
    }

    private static String bidResultLogText(WMBidResult bidResult) {
        StringBuilder sb = new StringBuilder("notifyBiddingResult: ");
        sb.append(bidResult.isWin).append(":").append(bidResult.winEcpm);
        return sb.toString();
    }

    private static String failToLoadLogText(WMAdapterError error) {
        StringBuilder sb = new StringBuilder("onNativeAdFailToLoad:");
        // A null error prints as text, giving "onNativeAdFailToLoad:null".
        Object obj = error == null ? "null" : error;
        sb.append(obj);
        return sb.toString();
    }

    private static String loadSuccessLogText(Object o) {
        StringBuilder sb = new StringBuilder("onNativeAdLoadSuccess:");
        sb.append(o);
        return sb.toString();
    }

    @Override
    public void destroyAd() {
        // The superclass is torn down first. The variant is then destroyed once and its reference
        // cleared, so isReady and isExpressRender return false afterwards.
        super.destroyAd();
        if (this.ttNativeAd != null) {
            this.ttNativeAd.destroyAd();
            this.ttNativeAd = null;
        }
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> map, Map<String, Object> map2) {
        return AdapterProxy.getBiddingToken(context, map, map2);
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        List nativeAdDataList;
        // Only the first ad in the variant's list is consulted. With no variant or an empty list,
        // the superclass default is returned.
        if (!(this.ttNativeAd == null || (nativeAdDataList = this.ttNativeAd.getNativeAdDataList()).isEmpty())) {
            Map<String, Object> map;
            Object originNativeAdData = ((WMCustomNativeAdData) nativeAdDataList.get(0)).getOriginNativeAdData();
            // Express ads and feed ads each expose their own media extras. Any other origin object
            // yields no map, which falls through to the default below.
            if (originNativeAdData instanceof TTNativeExpressAd) {
                map = ((TTNativeExpressAd) originNativeAdData).getMediaExtraInfo();
            } else if (originNativeAdData instanceof TTFeedAd) {
                map = ((TTFeedAd) originNativeAdData).getMediaExtraInfo();
            } else {
                map = null;
            }
            if (map != null) {
                return AdapterProxy.getRequestId(map);
            }
        }
        return super.getMediaExtraOption();
    }

    @Override
    public boolean isExpressRender() {
        return this.ttNativeAd != null && this.ttNativeAd.isExpressRender();
    }

    @Override
    public boolean isReady() {
        return this.ttNativeAd != null && this.ttNativeAd.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> map, Map<String, Object> map2) {
        try {
            // A non-String value here throws ClassCastException, which the catch below turns into
            // a load failure.
            this.placementId = (String) map2.get("placementId");
            // Both values are read once and reused for the log and for choosing the variant.
            int nativeSubType = getNativeSubType();
            int nativeAdType = getNativeAdType();
            LogFactory.getLogger().i(TAG, new LazyLoadAdLog(nativeSubType, nativeAdType, 6, this));
            // A missing or empty placement id fails fast with internal code 141, before any SDK
            // object is created. The appended text says the passed-in channel slot parameters are
            // empty.
            if (TextUtils.isEmpty(this.placementId)) {
                TBError copy = TBError.ERROR_ADN_LOAD.copy();
                copy.setInternalCode(141);
                StringBuilder sb = new StringBuilder();
                sb.append(copy.getMessage());
                sb.append(": 传入的渠道代码位等参数为空");
                copy.setMessage(sb.toString());
                callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
                return;
            }
            AdSlot.Builder codeId = new AdSlot.Builder().setCodeId(this.placementId);
            // Bidding type 0 attaches the string from getHbResponseStr. Bidding type 1 requests
            // exactly one ad, and any other type asks for getAdCount() ads.
            if (getBiddingType() == 0) {
                codeId.withBid(getHbResponseStr());
            }
            if (getBiddingType() == 1) {
                codeId.setAdCount(1);
            } else {
                codeId.setAdCount(getAdCount());
            }
            TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // Subtype 1 or 2 combined with ad type 0 or 1 selects a variant. For example, subtype
            // 2 with type 1 gives CsjNativeAdDrawUnified. This adapter is passed as both
            // constructor arguments.
            if (nativeSubType == 1 && nativeAdType == 0) {
                this.ttNativeAd = new CsjNativeAdNormalExpress(this, this);
            } else if (nativeSubType == 1 && nativeAdType == 1) {
                this.ttNativeAd = new CsjNativeAdNormalUnified(this, this);
            } else if (nativeSubType == 2 && nativeAdType == 0) {
                this.ttNativeAd = new CsjNativeAdDrawExpress(this, this);
            } else if (nativeSubType == 2 && nativeAdType == 1) {
                this.ttNativeAd = new CsjNativeAdDrawUnified(this, this);
            }
            // When no variant is held at this point, the combination is reported with internal
            // code 144, and the text says the slot subtype is not supported.
            if (this.ttNativeAd != null) {
                this.ttNativeAd.loadAd(codeId, createAdNative, context, map, map2);
                return;
            }
            TBError copy2 = TBError.ERROR_ADN_LOAD.copy();
            copy2.setInternalCode(144);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(copy2.getMessage());
            sb2.append(": 下发广告位子类型不支持");
            copy2.setMessage(sb2.toString());
            callLoadFail(new WMAdapterError(copy2.getErrorCode(), copy2.getExtraErrorCode(), copy2.getMessage()));
        } catch (Throwable th) {
            if (LogFactory.getLogger().isDebug()) {
                th.printStackTrace();
            }
            TBError copy3 = TBError.ERROR_ADN_LOAD.copy();
            StringBuilder errorCodeAndNewBuilder = StringHelper.setErrorCodeAndNewBuilder(copy3, 142);
            errorCodeAndNewBuilder.append(copy3.getMessage());
            errorCodeAndNewBuilder.append(": 调用三方 load 方法异常崩溃: ");
            errorCodeAndNewBuilder.append(th.getMessage());
            copy3.setMessage(errorCodeAndNewBuilder.toString());
            callLoadFail(new WMAdapterError(copy3.getErrorCode(), copy3.getExtraErrorCode(), copy3.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        LogFactory.getLogger().i(TAG, new BidResultLazyMessage(bidResult, 14));
        try {
            // The callback relays whichever outcome AdapterProxy reports to the variant held when
            // it fires. It does nothing if the ad was never loaded or has been destroyed.
            AdapterProxy.notifyBiddingResult(bidResult, new BidResultCallback() {
                @Override
                public void loss(Double d, String str, String str2) {
                    if (NativeAdAdapter.this.ttNativeAd != null) {
                        NativeAdAdapter.this.ttNativeAd.loss(d, str, str2);
                    }
                }

                @Override
                public void win(Double d) {
                    if (NativeAdAdapter.this.ttNativeAd != null) {
                        NativeAdAdapter.this.ttNativeAd.win(d);
                    }
                }
            });
        } catch (Throwable th) {
            if (LogFactory.getLogger().isDebug()) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        // The error is passed on unchanged, including when it is null.
        LogFactory.getLogger().i(TAG, new AdapterErrorLogValue(error, 1));
        callLoadFail(error);
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> list, Object obj) {
        LogFactory.getLogger().i(TAG, new LazyLoadSuccessLog(obj, 1));
        // Under bidding type 1, the price is reported before load success. For example, 12.5
        // becomes BidPrice("12.5"), and a null price becomes "0".
        if (getBiddingType() == 1) {
            String str = "0";
            if (obj != null) {
                str = String.valueOf(obj);
            }
            callLoadBiddingSuccess(new BidPrice(str));
        }
        callLoadSuccess(list);
    }
}
