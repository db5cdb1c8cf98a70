/*
 * Connects a rewarded-video ad from the ad SDK to the mediation framework's custom reward adapter
 * contract. loadAd builds a slot config from the server-supplied "placementId" and starts an
 * asynchronous load. The listener keeps the loaded ad in rewardAd and turns each SDK callback into
 * the matching base-class call. rewardAd is the only shared state: isReady, showAd,
 * notifyBiddingResult and destroyAd all read it, and they do nothing useful until onAdLoaded has
 * set it. Each overridden adapter method catches Throwable, so a failure is logged or reported as
 * a load or play error and is not thrown to the caller.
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
import com.lantedex.api.bean.UMTRewardAd;
import com.lantedex.api.bean.UMTRewardAdListener;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class UMTCustomToBidRewardVideoAdapter extends WMCustomRewardAdapter {
    /**
     * Takes the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set only in onAdLoaded. It is cleared by destroyAd or by a throw inside onAdLoaded, so null
     * means no usable ad is held.
     */
    private UMTRewardAd rewardAd;

    @Override
    public void destroyAd() {
        try {
            // The null check makes repeated destroyAd calls harmless. Nulling the field afterwards
            // makes isReady return false and showAd do nothing.
            if (null != rewardAd) {
                rewardAd.destroy();
                rewardAd = null;
            }
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "destroyAd threw: " + throwable);
        }
    }

    @Override
    public boolean isReady() {
        try {
            // Any SDK status other than ADN_NOT_READY counts as ready. A throw from isValid is
            // treated as not ready.
            return rewardAd != null && rewardAd.isValid() != AdnReadyStatus.ADN_NOT_READY;
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "isReady threw: " + throwable);
            return false;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> customMap, Map<String, Object> serverMap) {
        try {
            // A non-String value makes the cast throw, which the outer catch reports as a "-1"
            // load failure. A missing key passes a null slot id on to the builder.
            String pid = (String) serverMap.get("placementId");
            UMTAdConfig config = new UMTAdConfig.Builder()
                    .setSlotId(pid)
                    .build();
            // The load is asynchronous: loadAd returns at once, and the result comes later through
            // onAdLoaded or onError.
            UMTSDK.createAdLoader().loadRewardAd(context, config, new UMTRewardAdListener() {
                @Override
                public void onAdStart(UMTAdSession<UMTRewardAd> adSession) {
                    // Only logged; the session object is not kept.
                    TrackLog.e(TAG, "onAdStart: ");
                }

                @Override
                public void onAdLoaded(UMTRewardAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdLoaded: ");
                        rewardAd = ad;
                        // 1 = bidding: report the ecpm as the bid price
                        if (getBiddingType() == 1) {
                            // The ecpm is turned into its string form for BidPrice, and the bid
                            // success goes out before callLoadSuccess.
                            callLoadBiddingSuccess(new BidPrice(rewardAd.getAdnInfo().getEcpm() + ""));
                        }
                        // Sent for both bidding and non-bidding types once the ad is stored.
                        callLoadSuccess();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdLoaded threw: " + throwable);
                        // A throw after the assignment reports a load failure and clears rewardAd.
                        rewardAd = null;
                        failLoad("-1", "onAdLoaded threw: " + throwable.getMessage());
                    }
                }

                @Override
                public void onAdShow(UMTRewardAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdShow: ");
                        callVideoAdShow();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdShow threw: " + throwable);
                    }
                }

                @Override
                public void onAdClick(UMTRewardAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdClick: ");
                        callVideoAdClick();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdClick threw: " + throwable);
                    }
                }

                @Override
                public void onAdDismiss(UMTRewardAd ad) {
                    try {
                        TrackLog.e(TAG, "onAdDismiss: ");
                        callVideoAdClosed();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onAdDismiss threw: " + throwable);
                    }
                }

                @Override
                public void onRewardVerify() {
                    try {
                        TrackLog.e(TAG, "onRewardVerify: ");
                        // Every verify callback reports the reward as granted (true), with no
                        // extra reward data.
                        callVideoAdReward(true);
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onRewardVerify threw: " + throwable);
                    }
                }

                @Override
                public void onVideoSkip() {
                    try {
                        TrackLog.e(TAG, "onVideoSkip: ");
                        callVideoAdSkipped();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onVideoSkip threw: " + throwable);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Only logged; completion, not start, is forwarded to the framework.
                    TrackLog.e(TAG, "onVideoPlayStart: ");
                }

                @Override
                public void onVideoPlayComplete() {
                    try {
                        TrackLog.e(TAG, "onVideoPlayComplete: ");
                        callVideoAdPlayComplete();
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onVideoPlayComplete threw: " + throwable);
                    }
                }

                @Override
                public void onVideoPlayError(UMTErrorInfo errorInfo) {
                    try {
                        TrackLog.e(TAG, "onVideoPlayError: " + errorInfo.getCode() + ":" + errorInfo.getMsg());
                        // Wraps the SDK's code and message under the framework's show-error code,
                        // so playback failures are kept apart from load failures.
                        callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), errorInfo.getCode(), errorInfo.getMsg()));
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onVideoPlayError threw: " + throwable);
                    }
                }

                @Override
                public void onError(UMTErrorInfo errorInfo) {
                    try {
                        TrackLog.e(TAG, "onError: " + errorInfo.getCode() + ":" + errorInfo.getMsg());
                        // Forwards the SDK's own code and message as a load failure.
                        failLoad(errorInfo.getCode(), errorInfo.getMsg());
                    } catch (Throwable throwable) {
                        TrackLog.e(TAG, "onError threw: " + throwable);
                        // If errorInfo is null or its getters throw, a generic "-1" failure is
                        // still sent so the framework always gets a load result.
                        failLoad("-1", "onError threw: " + throwable.getMessage());
                    }
                }
            });
        } catch (Throwable throwable) {
            // Catches failures that happen before any callback, such as a null serverMap, a bad
            // cast or a loader error, and reports them as load failures.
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
            TrackLog.e(TAG, "handleBiddingResult biddingType=" + getBiddingType() + ", Ad != null" + " =>" + (rewardAd != null) + ", " +
                    (winnerBiddingResult != null ? winnerBiddingResult.toString() : "null"));
            if (rewardAd != null) {
                // A bidding result that arrives before a load or after destroyAd is dropped,
                // because there is no ad to pass it to.
                BiddingUtils.handleBiddingResult(winnerBiddingResult, getBiddingType(), rewardAd);
            }
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "notifyBiddingResult threw: " + throwable);
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> customMap, Map<String, Object> serverMap) {
        try {
            if (null != rewardAd) {
                // With no loaded ad this is a silent no-op that sends no callback.
                rewardAd.show(activity);
            }
        } catch (Throwable throwable) {
            // A show exception is reported as a play error with the show-error code. The message
            // can be null if the throwable has none.
            callVideoAdPlayError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), throwable.getMessage()));
        }
    }

    /**
     * Every load-failure path uses this method. It swallows exceptions from callLoadFail, so the
     * catch blocks that call it cannot throw in turn.
     */
    private void failLoad(String code, String msg) {
        try {
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), code, msg));
        } catch (Throwable throwable) {
            TrackLog.e(TAG, "callLoadFail threw: " + throwable);
        }
    }
}
