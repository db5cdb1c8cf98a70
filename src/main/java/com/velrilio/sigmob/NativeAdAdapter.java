/*
 * Adapts native ads to the mediation layer by handing the SDK work to SigmobNativeAd and receiving
 * results through NativeAdLoader.NativeAdLoadListener. loadAd checks the placement id and the
 * requested native subtype. It then creates a SigmobNativeAd with this adapter as both constructor
 * arguments and starts the load. onNativeAdLoadSuccess and onNativeAdFailToLoad forward the
 * outcome to the base class. isReady, getMediaExtraOption and notifyBiddingResult act on the
 * stored nativeAd and fall back when it is null.
 */
package com.velrilio.sigmob;

import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;
import com.velrilio.sdk.release.I;

import java.util.List;
import java.util.Map;

public class NativeAdAdapter extends WMCustomNativeAdapter implements NativeAdLoader.NativeAdLoadListener {

    public static final String logTag = "sigmob.NativeAdAdapter";
    public SigmobNativeAd nativeAd;

    @Override
    public boolean isExpressRender() {
        return false;
    }


    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> adOptions, Map<String, Object> customInfo) {
        return AdapterProxy.buildSdkInfo( context, adOptions, customInfo );
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        SigmobNativeAd a = this.nativeAd;
        if (a != null) {
            return a.getMediaExtraOption();
        }
        // Without a native ad the base class default is returned, whereas the interstitial adapter
        // returns null here.
        return super.getMediaExtraOption();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            String placementId = (String) serverExtra.get("placementId");
            int adType = getNativeAdType();
            LogFactory.getLogger().i(logTag, () -> describeLoadAd( placementId, adType ));
            // A null or empty placementId fails with internal code 141 before the subtype is
            // looked at.
            if (TextUtils.isEmpty(placementId)) {
                TBError load = TBError.ERROR_ADN_LOAD.copy();
                load.setInternalCode(141);
                String msg = String.format("%s: %s", load.getMessage(), "传入的渠道代码位等参数为空");
                load.setMessage(msg);
                callLoadFail(
                        new WMAdapterError(load.getErrorCode(), load.getExtraErrorCode(), load.getMessage())
                );
            } else {
                // Only native subtype 1 is loaded; any other value fails with internal code 144
                // and no SigmobNativeAd is created.
                if (adType == 1) {
                    // Each valid load replaces any earlier nativeAd. The field is set before
                    // loadAd runs, so isReady and the bidding calls see the new object.
                    this.nativeAd = new SigmobNativeAd(this, this);
                    this.nativeAd.loadAd(placementId, localExtra, serverExtra);
                } else {
                    TBError load2 = TBError.ERROR_ADN_LOAD.copy();
                    load2.setInternalCode(144);
                    String msg2 = String.format("%s: %s", load2.getMessage(), "下发广告位子类型不支持");
                    load2.setMessage(msg2);
                    callLoadFail(
                            new WMAdapterError(load2.getErrorCode(), load2.getExtraErrorCode(), load2.getMessage())
                    );
                }
            }
        } catch (Throwable th) {
            // Any Throwable during the load, including a null serverExtra or a failed cast, is
            // reported as internal code 142 with the exception message appended.
            TBError load3 = TBError.ERROR_ADN_LOAD.copy();
            load3.setInternalCode(142);
            String msg3 = String.format("%s: %s", load3.getMessage(), "调用三方 load 方法异常崩溃: " + th.getMessage());
            load3.setMessage(msg3);
            callLoadFail(
                    new WMAdapterError(load3.getErrorCode(), load3.getExtraErrorCode(), load3.getMessage())
            );
        }
    }

    @Override
    public boolean isReady() {
        SigmobNativeAd a = this.nativeAd;
        if (a != null) {
            return a.isReady();
        }
        return false;
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        LogFactory.getLogger().i(logTag, () -> describeBiddingResult( result ));
        SigmobNativeAd a = this.nativeAd;
        // Without a native ad the bidding result is only logged and no win or loss notice is sent.
        if (a != null) {
            Map<String, Object> biddingInfo = AdapterProxy.castBiddingInfo(result);
            LogFactory.getLogger().d(logTag, () -> describeBiddingMap( biddingInfo ));
            if (result.isWin) {
                a.sendWinNotificationWithInfo( biddingInfo );
            } else {
                a.sendLossNotificationWithInfo( biddingInfo );
            }
        }
    }

    @Override
    public void onNativeAdLoadSuccess(List<I> list, String ecpm) {
        // In bidding type 1 the price is reported before load success, and ecpm goes to BidPrice
        // as received. For other types the ecpm argument is ignored.
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(
                    new BidPrice(ecpm)
            );
        }
        callLoadSuccess( list );
    }

    @Override
    public void onNativeAdFailToLoad(WMAdapterError error) {
        // The error built on the SigmobNativeAd side is forwarded unchanged.
        callLoadFail( error );
    }


    private static String describeLoadAd(String placementId, int adType) {
        return "loadAd:" + placementId + ":" + adType;
    }
    private static String describeBiddingResult(WMBidResult result) {
        return "notifyBiddingResult: "+ result.isWin + ":"+ result.winEcpm;
    }

    private static String describeBiddingMap(Map info) {
        return "notifyBiddingResult map: "+ info;
    }

}
