/*
 * Adapts a native ad channel to the mediation SDK's custom native adapter contract. loadAd
 * validates the placement id from serverExtra, creates an MsNativeAdExpress that is handed this
 * adapter, and asks it to load; the outcome comes back through the MsNativeAd.AdListener
 * callbacks, which forward failures to callLoadFail and successes to callLoadSuccess, plus
 * callLoadBiddingSuccess in bidding type 1. The msNativeAd field is the shared state: isReady,
 * isExpressRender and getChannelObject read it, and destroyAd releases and clears it.
 */
package com.velrilio.meishu;

import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.List;
import java.util.Map;

public class NativeAdAdapter extends WMCustomNativeAdapter implements MsNativeAd.AdListener {
    private static final String TAG ="meishu.NativeAdAdapter";
    /**
     * Null until loadAd passes validation and again after destroyAd; each method that reads it
     * checks for null first.
     */
    private MsNativeAd msNativeAd;
    /**
     * Read from serverExtra on each load and printed by loadAdLogText.
     */
    private String placementId;

    @Override
    public boolean isReady() {
        return this.msNativeAd != null && this.msNativeAd.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localServiceExtra, Map<String, Object> serverExtra) {
        try {
            // A missing key gives null and is caught by the empty check below, while a null
            // serverExtra or a non-String value throws and ends in the catch block with internal
            // code 142.
            this.placementId = (String)serverExtra.get("placementId");
            int nativeSubType = this.getNativeSubType();
            int nativeAdType = this.getNativeAdType();
            // The message is built inside a lambda, so loadAdLogText runs only if the logger calls
            // it; the sub type and ad type are read into locals first.
            LogFactory.getLogger().i(TAG,
                    () -> loadAdLogText(nativeSubType, nativeAdType));
            // TextUtils.isEmpty treats both null and zero-length ids as empty, so either ends the
            // load here with internal code 141 before any channel object is created.
            if (TextUtils.isEmpty(this.placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                this.callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }

            // 渠道代码位加载接口
            this.msNativeAd = new MsNativeAdExpress(this, this);
            // The load outcome is delivered to onNativeAdFailToLoad or onNativeAdLoadSuccess on
            // this adapter.
            this.msNativeAd.loadAd(context, this.placementId, localServiceExtra, serverExtra);
        } catch (Throwable e) {
            e.printStackTrace();
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            error.setMessage(error.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            this.callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        // Only logs the result; a Throwable while logging is caught, so this method does not throw
        // to its caller.
        try {
            LogFactory.getLogger().i(TAG,
                    () -> biddingResultLogText(bidResult));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        // The superclass is cleaned up first; the channel ad is then destroyed and the field
        // cleared, so isReady and isExpressRender return false and getChannelObject falls back to
        // the superclass.
        super.destroyAd();
        if (this.msNativeAd != null) {
            this.msNativeAd.destroyAd();
            this.msNativeAd = null;
        }
    }

    @Override
    public Object getChannelObject() {
        // Before a successful load or after destroyAd there is no channel ad, so the superclass
        // value is returned instead.
        if (this.msNativeAd != null) {
            return this.msNativeAd.getChannelObject();
        }
        return super.getChannelObject();
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return super.getMediaExtraOption();
    }

    @Override
    public boolean isExpressRender() {
        return this.msNativeAd != null && this.msNativeAd.isExpressRender();
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        LogFactory.getLogger().i(TAG,
                () -> failLogText(error));
        // The channel's error is passed on unchanged.
        this.callLoadFail(error);
    }

    @Override
    public void onNativeAdLoadSuccess(List<WMCustomNativeAdData> infoList, Object object) {
        LogFactory.getLogger().i(TAG,
                () -> successLogText(object));
        // The bid price is reported before the load success. The callback's second argument is
        // taken as the price through String.valueOf: an Integer 150 gives "150", while null gives
        // "0".
        if (this.getBiddingType() == 1) {
            String price = object != null ? String.valueOf(object) : "0";
            BidPrice bidPrice = new BidPrice(price);
            this.callLoadBiddingSuccess(bidPrice);
        }
        this.callLoadSuccess(infoList);
    }

    /**
     * Produces text such as "loadAd: p1; 2; 1" for placement p1, sub type 2 and ad type 1.
     */
    private String loadAdLogText(int subType, int adType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("loadAd: ");
        stringBuilder.append(this.placementId);
        stringBuilder.append("; ");
        stringBuilder.append(subType);
        stringBuilder.append("; ");
        stringBuilder.append(adType);
        return stringBuilder.toString();
    }

    private static String biddingResultLogText(WMBidResult result) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("notifyBiddingResult: ");
        stringBuilder.append(result.isWin);
        stringBuilder.append(":");
        stringBuilder.append(result.winEcpm);
        return stringBuilder.toString();
    }

    private static String failLogText(WMAdapterError error) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onNativeAdFailToLoad:");
        stringBuilder.append(error.toString());
        return stringBuilder.toString();
    }

    private static String successLogText(Object object) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onNativeAdLoadSuccess:");
        stringBuilder.append(object);
        return stringBuilder.toString();
    }


}
