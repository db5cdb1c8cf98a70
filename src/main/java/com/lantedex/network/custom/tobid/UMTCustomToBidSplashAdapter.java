/*
 * Connects a splash ad from the ad SDK to the mediation framework's custom splash adapter
 * contract. loadAd works out the ad size in dp, starting from the display size, and a width or
 * height in the custom map replaces it. It then builds a slot config with the server "placementId"
 * and loads asynchronously. The listener stores the ad in splashAd and maps SDK callbacks to
 * base-class calls; a dismiss becomes either a skip or a close, depending on its type. isReady,
 * showAd, notifyBiddingResult and destroyAd all act on splashAd, and each overridden method
 * catches Throwable so that errors are logged or reported and not thrown.
 */
package com.lantedex.network.custom.tobid;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.UMTSDK;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTAdSession;
import com.lantedex.api.bean.UMTErrorInfo;
import com.lantedex.api.bean.UMTSplashAd;
import com.lantedex.api.bean.UMTSplashAdListener;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

public class UMTCustomToBidSplashAdapter extends WMCustomSplashAdapter {
    /**
     * Takes the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Set only in onAdLoaded. It is cleared by destroyAd or by a throw in onAdLoaded, and null
     * means nothing is loaded.
     */
    private UMTSplashAd splashAd;

    @Override
    public void destroyAd() {
        try {
            // The null check makes repeated calls harmless. Clearing the field afterwards stops
            // later show or bidding calls from touching a destroyed ad.
            if (null != splashAd) {
                splashAd.destroy();
                splashAd = null;
            }
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "destroyAd threw: " + throwable);
        }
    }

    @Override
    public boolean isReady() {
        try {
            // Any status other than ADN_NOT_READY counts as ready. An exception is treated as not
            // ready.
            return splashAd != null && splashAd.isValid() != AdnReadyStatus.ADN_NOT_READY;
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "isReady threw: " + throwable);
            return false;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> customMap, Map<String, Object> serverMap) {
        try {
            String pid = (String) serverMap.get("placementId");
            // The default size is the full display in pixels, converted to dp below.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            float dp_widthPixels = Utils.px2dp(screenWidth);
            float dp_heightPixels = Utils.px2dp(screenHeight);
            // A bad custom value only logs. Sizes parsed before the throw are kept; for example, a
            // valid width with height "abc" keeps the custom width and the screen height.
            try {
                Object adWidth = customMap.get("ad_key_width");
                // Null or "0" means the width is not set. A value like "0.0" is not equal to "0",
                // so it reaches parseInt, throws, and is caught above.
                if (adWidth != null && !"0".equals(String.valueOf(adWidth))) {
                    dp_widthPixels = Utils.px2dp(Integer.parseInt(String.valueOf(adWidth)));
                }
                Object adHeight = customMap.get("ad_key_height");
                // Follows the same rules as the width: null or "0" keeps the screen height. The
                // custom value is treated as pixels and converted to dp.
                if (adHeight != null && !"0".equals(String.valueOf(adHeight))) {
                    dp_heightPixels = Utils.px2dp(Integer.parseInt(String.valueOf(adHeight)));
                }
            } catch (Throwable throwable) {
                TrackLog.e(TAG, "loadAd: " + throwable);
            }
            UMTAdConfig config = new UMTAdConfig.Builder()
                    .setSlotId(pid)
                    .setWidth((int) dp_widthPixels)
                    .setHeight((int) dp_heightPixels)
                    .build();
            // The load is asynchronous, and results arrive only through this listener.
            UMTSDK.createAdLoader().loadSplashAd(context, config, new UMTSplashAdListener() {
                @Override
                public void onAdStart(UMTAdSession<UMTSplashAd> adSession) {
                    // Only logged; the session is not kept.
                    TrackLog.e(TAG, "onAdStart: ");
                }

                @Override
                public void onAdLoaded(UMTSplashAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdLoaded: ");
                        // Stored before success is reported. If a later step throws, failLoad
                        // fires and splashAd is cleared.
                        splashAd = ad;
                        // 1 = bidding: report the ecpm as the bid price
                        if (getBiddingType() == 1) {
                            // The ecpm goes into BidPrice as its string form, before the plain
                            // load success.
                            callLoadBiddingSuccess(new BidPrice(splashAd.getAdnInfo().getEcpm() + ""));
                        }
                        callLoadSuccess();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdLoaded threw: " + throwable);
                        splashAd = null;
                        failLoad("-1", "onAdLoaded threw: " + throwable.getMessage());
                    }


                }

                @Override
                public void onAdShow(UMTSplashAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdShow: ");
                        // Forwards the impression to the framework.
                        callSplashAdShow();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdShow threw: " + throwable);
                    }
                }

                @Override
                public void onAdClick(UMTSplashAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdClick: ");
                        callSplashAdClick();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdClick threw: " + throwable);
                    }
                }

                @Override
                public void onAdDismiss(UMTSplashAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdDismiss: dismissType=" + (ad != null ? ad.getDismissType() : "null"));
                        // dismiss type 2 is reported as a skip, everything else as a close
                        if (ad != null) {
                            if (ad.getDismissType() == 2) {
                                callSplashAdSkipped();
                            } else {
                                callSplashAdClosed();
                            }
                        } else {
                            // A null ad still reports a close, so the framework always sees the
                            // splash end.
                            callSplashAdClosed();
                        }
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdDismiss threw: " + throwable);
                    }
                }

                @Override
                public void onError(UMTErrorInfo errorInfo) {
                    try {
                        TrackLog.e(TAG, "onError: " + errorInfo.getCode() + ":" + errorInfo.getMsg());
                        // Forwards the SDK's code and message as a load failure.
                        failLoad(errorInfo.getCode(), errorInfo.getMsg());
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onError threw: " + throwable);
                        // A fallback "-1" failure, so the framework gets a load result even when
                        // errorInfo cannot be read.
                        failLoad("-1", "onError threw: " + throwable.getMessage());
                    }
                }

                @Override
                public void onShowError(UMTErrorInfo errorInfo) {
                    try {
                        TrackLog.e(TAG, "onShowError: " + errorInfo.getCode() + ":" + errorInfo.getMsg());
                        // Show-time failures use callSplashAdShowError under the show-error code,
                        // separate from load failures.
                        callSplashAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorInfo.getCode(), errorInfo.getMsg()));
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onShowError threw: " + throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            // Reports failures that happen before any callback, such as a null serverMap or
            // customMap, or a bad cast, as load failures.
            failLoad("-1", throwable.getMessage());
        }
    }

    /**
     * bidding 信息
     *
     * @param winnerBiddingResult win price
     */
    @Override
    public void notifyBiddingResult(WMBidResult winnerBiddingResult) {
        try {
            TrackLog.e(TAG, "handleBiddingResult biddingType=" + getBiddingType() + ", Ad != null" + " =>" + (splashAd != null) + ", " +
                    (winnerBiddingResult != null ? winnerBiddingResult.toString() : "null"));
            if (splashAd != null) {
                // Passed on only when an ad is held, so results before loading or after destroyAd
                // are dropped.
                BiddingUtils.handleBiddingResult(winnerBiddingResult, getBiddingType(), splashAd);
            }
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "notifyBiddingResult threw: " + throwable);
        }
    }

    @Override
    public void showAd(ViewGroup container, Map<String, Object> customMap) {
        try {
            if (null != splashAd) {
                // Shows the splash inside the given container. With nothing loaded it does nothing
                // and sends no callback.
                splashAd.show(container);
            }
        } catch (Throwable throwable) {
            // A show exception here is only logged and no error callback is sent.
            TrackLog.e(TAG, "showAd threw: " + throwable);
        }
    }

    private void failLoad(String code, String msg) {
        try {
            // Every load-failure path uses this method. Swallowing callLoadFail's exceptions keeps
            // the catch blocks that call it from throwing.
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), code, msg));
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "callLoadFail threw: " + throwable);
        }
    }
}
