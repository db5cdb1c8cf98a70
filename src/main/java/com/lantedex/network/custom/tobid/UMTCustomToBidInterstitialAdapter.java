/*
 * Adapts UMTSDK interstitial ads to the mediation's custom interstitial adapter. loadAd builds a
 * config from "placementId" and starts a load. The load's listener stores the delivered ad in
 * interstitialAd, reports a bid price when the bidding type is 1, and forwards show, click,
 * dismiss and error events to the base class callbacks. isReady, showAd, notifyBiddingResult and
 * destroyAd all work on that stored ad, so none of them has any effect until onAdLoaded has run.
 * Load failures go through failLoad, which wraps them in ERROR_ADN_LOAD.
 */
package com.lantedex.network.custom.tobid;

import android.app.Activity;
import android.content.Context;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.UMTSDK;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTAdSession;
import com.lantedex.api.bean.UMTErrorInfo;
import com.lantedex.api.bean.UMTInterstitialAd;
import com.lantedex.api.bean.UMTInterstitialAdListener;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

import unnamed.MiscUtils;
import unnamed.StringHelper;

/**
 * @ClassName UMTCustomToBidInterstitialAdapter
 * @description: 插屏广告
 */
public class UMTCustomToBidInterstitialAdapter extends WMCustomInterstitialAdapter {
    private final String TAG = getClass().getSimpleName();

    /**
     * Set in onAdLoaded and cleared by destroyAd, or when onAdLoaded throws; null means there is
     * nothing to show or bid on.
     */
    private UMTInterstitialAd interstitialAd;

    /**
     * 释放广告资源
     */
    @Override
    public void destroyAd() {
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
                // Clearing the field makes isReady false and showAd a no-op afterwards. If destroy
                // throws, the field stays set.
                interstitialAd = null;
            }
        } catch (Throwable throwable) {
            MiscUtils.logThrowable(throwable, new StringBuilder("destroyAd threw: "), TAG, throwable);
        }
    }

    /**
     * 广告是否准备就绪，可以展示
     */
    @Override
    public boolean isReady() {
        try {
            // Any status other than ADN_NOT_READY counts as ready.
            return interstitialAd != null && interstitialAd.isValid() != AdnReadyStatus.ADN_NOT_READY;
        } catch (Throwable throwable) {
            MiscUtils.logThrowable(throwable, new StringBuilder("isReady threw: "), TAG, throwable);
            return false;
        }
    }

    /**
     * 请求广告
     */
    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> map) {
        try {
            // A null map or a non-string value throws here, and the outer catch reports it through
            // failLoad with code "-1". A missing key passes null into the builder.
            String slotId = (String) map.get("placementId");

            TrackLog.e(TAG, "loadAd:" + slotId);

            UMTAdConfig mConfig = new UMTAdConfig.Builder()
                    .setSlotId(slotId)
                    //是否点击即关闭
                    .setInterCloseAfterClick(true)
                    .build();

            UMTSDK.createAdLoader().loadInterstitialAd(context, mConfig, new UMTInterstitialAdListener() {
                @Override
                public void onAdStart(UMTAdSession<UMTInterstitialAd> adSession) {
                    TrackLog.e(TAG, "onAdStart: ");
                }

                @Override
                public void onAdLoaded(UMTInterstitialAd ad) {
					try {
						TrackLog.e(TAG, "onAdLoaded: ");
						interstitialAd = ad;
						// For bidding type 1, the price is the ad's ecpm turned into a string
						// (12.5 becomes "12.5") and is reported before callLoadSuccess. Other
						// bidding types only get callLoadSuccess.
						if (getBiddingType() == 1) {
							callLoadBiddingSuccess(new BidPrice("" + interstitialAd.getAdnInfo().getEcpm()));
						}
						callLoadSuccess();
					} catch (Throwable throwable) {
						MiscUtils.logThrowable(throwable, new StringBuilder("onAdLoaded threw: "), TAG, throwable);
						// A throw after the ad arrived is reported as a load failure with code
						// "-1", and the ad is cleared.
						interstitialAd = null;
						failLoad("-1", "onAdLoaded threw: " + throwable.getMessage());
					}
                }

                @Override
                public void onError(UMTErrorInfo errorInfo) {
					try {
						TrackLog.e(TAG, "onError: " + errorInfo.getCode() + ":" + errorInfo.getMsg());
						// The SDK's code and message are passed on inside an ERROR_ADN_LOAD error.
						failLoad(errorInfo.getCode(), errorInfo.getMsg());
					} catch (Throwable throwable) {
						MiscUtils.logThrowable(throwable, new StringBuilder("onError threw: "), TAG, throwable);
						failLoad("-1", "onError threw: " + throwable.getMessage());
					}
                }

                @Override
                public void onAdShow(UMTInterstitialAd ad) {
					try {
						TrackLog.e(TAG, "onAdShow: ");
						callVideoAdShow();
					} catch (Throwable throwable) {
						MiscUtils.logThrowable(throwable, new StringBuilder("onAdShow threw: "), TAG, throwable);
					}
                }

                @Override
                public void onShowError(UMTErrorInfo errorInfo) {
					try {
						TrackLog.e(TAG, "onShowError: " + errorInfo.getCode() + ":" + errorInfo.getMsg());
						// The show error carries ERROR_ADN_SHOW as its outer code, plus the SDK's
						// own code and message.
						callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorInfo.getCode(), errorInfo.getMsg()));
					} catch (Throwable throwable) {
						MiscUtils.logThrowable(throwable, new StringBuilder("onShowError threw: "), TAG, throwable);
					}
                }

                @Override
                public void onAdClick(UMTInterstitialAd ad) {
					try {
						TrackLog.e(TAG, "onAdClick: ");
						callVideoAdClick();
					} catch (Throwable throwable) {
						MiscUtils.logThrowable(throwable, new StringBuilder("onAdClick threw: "), TAG, throwable);
					}
                }

                @Override
                public void onAdDismiss(UMTInterstitialAd ad) {
					try {
						TrackLog.e(TAG, "onAdDismiss: ");
						callVideoAdClosed();
					} catch (Throwable throwable) {
						MiscUtils.logThrowable(throwable, new StringBuilder("onAdDismiss threw: "), TAG, throwable);
					}
                }
            });
        } catch (Throwable throwable) {
            // Covers the placementId cast, the config build and the load call itself, all reported
            // with code "-1".
            failLoad("-1", StringHelper.appendThrowableMessage(throwable, new StringBuilder("catch loadAd error ")));
        }
    }

    /**
     * 通知广告的竞价结果
     */
    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        try {
            TrackLog.e(TAG, "handleBiddingResult" + " biddingType=" + getBiddingType() + ", Ad != null =>" + (interstitialAd != null) + ", " + (bidResult != null ? bidResult.toString() : "null"));

            if (interstitialAd != null) {
                // Skipped when no ad has loaded, since the handler needs the loaded ad object.
                BiddingUtils.handleBiddingResult(bidResult, getBiddingType(), interstitialAd);
            }
        } catch (Throwable throwable) {
            MiscUtils.logThrowable(throwable, new StringBuilder("notifyBiddingResult threw: "), TAG, throwable);
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> hashMap, Map<String, Object> map) {
        try {
            // With no loaded ad, this returns without any callback.
            if (interstitialAd != null) {
                //activity  当前Activity
                interstitialAd.show(activity);
            }
        } catch (Throwable throwable) {
            // A throw from show is reported as a play error instead of a load failure.
            callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), StringHelper.appendThrowableMessage(throwable, new StringBuilder("catch presentVideoAd error "))));
        }
    }

    /**
     * Every load failure uses ERROR_ADN_LOAD as the outer code, and a throw from callLoadFail is
     * only logged.
     */
    private void failLoad(String code, String message) {
        try {
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), code, message));
        } catch (Throwable throwable) {
            MiscUtils.logThrowable(throwable, new StringBuilder("callLoadFail threw: "), TAG, throwable);
        }
    }
}
