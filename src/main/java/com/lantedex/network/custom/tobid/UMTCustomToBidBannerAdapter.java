/*
 * Bridges a banner ad from the UMT SDK into the mediation SDK's custom banner slot: loadAd builds
 * a sized request, and the listener relays each UMT event to the matching call* method of the
 * parent class. The loaded UMTBannerView is the shared state that getBannerView, isReady,
 * destroyAd and notifyBiddingResult all read, so none of them has anything to act on until
 * onAdLoaded has stored it. Every callback catches its own errors so that a failure is logged or
 * reported as a load error instead of escaping into either SDK.
 */
package com.lantedex.network.custom.tobid;

import android.content.Context;
import android.view.View;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.UMTSDK;
import com.lantedex.api.UMTAdConfig;
import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTAdSession;
import com.lantedex.api.bean.UMTBannerAdListener;
import com.lantedex.api.bean.UMTBannerView;
import com.lantedex.api.bean.UMTErrorInfo;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

public class UMTCustomToBidBannerAdapter extends WMCustomBannerAdapter {
    private final String TAG="UMTCustomToBidBannerAdapter";
    /**
     * Set only in onAdLoaded and cleared in destroyAd; it doubles as the bidding feedback target
     * passed to BiddingUtils.
     */
    private UMTBannerView bannerView;

    @Override
    public void loadAd(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo) {
        try {
            // The placement id comes from localInfo and becomes the UMT slot id.
            String adUnitID = (String) localInfo.get("placementId");
            // The default size is 320x50, kept whenever the server sends no size, sends "0" or
            // sends a value that fails to parse.
            int width = 320;
            int height = 50;
            // Both parses share one try, so a bad width such as "abc" also skips the height and
            // leaves it at 50.
            try {
                Object widthObj = serverInfo.get("ad_key_width");
                if (widthObj != null && !"0".equals(String.valueOf(widthObj))) {
                    width = Integer.parseInt(String.valueOf(widthObj));
                }
                Object heightObj = serverInfo.get("ad_key_height");
                if (heightObj != null && !"0".equals(String.valueOf(heightObj))) {
                    height = Integer.parseInt(String.valueOf(heightObj));
                }
            } catch (Throwable t) {
                TrackLog.e(TAG, "loadAd parse size: "+t);
            }
            UMTAdConfig adConfig = new UMTAdConfig.Builder()
                    .setSlotId(adUnitID)
                    .setWidth(width)
                    .setHeight(height)
                    .build();
            // Loading is asynchronous; results arrive only through the listener below, each
            // wrapped so that no exception reaches the UMT SDK.
            UMTSDK.createAdLoader().loadBannerAd(context, adConfig, new UMTBannerAdListener() {
                @Override
                public void onAdStart(UMTAdSession<UMTBannerView> session) {
                    TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onAdStart: ");
                }

                @Override
                public void onAdDismiss() {
                    try {
                        TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onAdDismiss: ");
                        callBannerAdClosed();
                    } catch (Throwable t) {
                        TrackLog.e(TAG, "onAdDismiss threw: " + t.getMessage(), t);
                    }
                }

                @Override
                public void onAdLoaded(UMTBannerView adResponse) {
                    try {
                        TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onAdLoaded: ");
                        bannerView = adResponse;
                        // In bidding mode the ad's eCPM is reported as the bid price before load
                        // success is signalled, so the mediation SDK has the price when it sees
                        // the ad as loaded.
                        if (getBiddingType() == 1) {
                            callLoadBiddingSuccess(new BidPrice(bannerView.getAdnInfo().getEcpm()+""));
                        }
                        callLoadSuccess();
                    } catch (Throwable t) {
                        TrackLog.e(TAG, "onAdLoaded threw: " + t.getMessage(), t);
                        // Any exception here, such as missing ADN info, turns the load into a
                        // failure with code -1, even if the bid price was already sent.
                        failLoad("-1", "onAdLoaded threw: " + t.getMessage());
                    }

                }

                @Override
                public void onShowError(UMTErrorInfo UMTErrorInfo) {
                    try {
                        TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onShowError: "+UMTErrorInfo.getCode()+":"+UMTErrorInfo.getMsg());
                        callBannerAdShowError(new WMAdapterError(TBError.ERROR_ADN_SHOW.getErrorCode(), UMTErrorInfo.getCode(), UMTErrorInfo.getMsg()));
                    } catch (Throwable t) {
                        TrackLog.e(TAG, "onShowError threw: " + t.getMessage(), t);
                    }
                }

                @Override
                public void onAdShow(UMTBannerView UMTBannerView) {
                    try {
                        TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onAdShow: ");
                        callBannerAdShow();
                    } catch (Throwable t) {
                        TrackLog.e(TAG, "onAdShow threw: " + t.getMessage(), t);
                    }
                }

                @Override
                public void onAdClick() {
                    try {
                        TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onAdClick: ");
                        callBannerAdClick();
                    } catch (Throwable t) {
                        TrackLog.e(TAG, "onAdClick threw: " + t.getMessage(), t);
                    }
                }

                @Override
                public void onError(UMTErrorInfo error) {
                    try {
                        TrackLog.e(UMTCustomToBidBannerAdapter.this.TAG,"onError: "+error.getCode()+":"+error.getMsg());
                        // Load errors from the UMT SDK keep their own code and message and are
                        // tagged with the mediation SDK's ADN load error code in failLoad.
                        failLoad(error.getCode(), error.getMsg());
                    } catch (Throwable t) {
                        TrackLog.e(TAG, "onError threw: " + t.getMessage(), t);
                        failLoad("-1", "onError threw: " + t.getMessage());
                    }

                }
            });
        } catch (Throwable t) {
            // Catches errors thrown synchronously while building the request or starting the load,
            // for example a ClassCastException if placementId is not a String.
            failLoad("-1",t.getMessage());
        }

    }

    /**
     * Wraps callLoadFail so that a failure inside the mediation SDK while reporting an error is
     * only logged.
     */
    private void failLoad(String code, String message) {
        try {
            callLoadFail(new WMAdapterError(TBError.ERROR_ADN_LOAD.getErrorCode(), code, message));
        } catch (Throwable t) {
            TrackLog.e(TAG, "callLoadFail threw: " + t.getMessage(), t);
        }
    }

    /**
     * Returns null until a banner has loaded and again after destroyAd.
     */
    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean isReady() {
        boolean isReady = false;
        try {
            // Any readiness status other than ADN_NOT_READY counts as ready, so the adapter only
            // reports not ready for a missing view or that one status.
            isReady = (bannerView != null && bannerView.isValid() != AdnReadyStatus.ADN_NOT_READY);
        } catch (Throwable t) {
            TrackLog.e(TAG, "isReady threw: " + t.getMessage(), t);
        }

        return isReady;
    }

    @Override
    public void destroyAd() {
        try {
            if (bannerView != null) {
                bannerView.destroy();
                // Clearing the field after destroy stops getBannerView, isReady and bidding
                // feedback from using a destroyed view.
                bannerView = null;
            }
        } catch (Throwable t) {
            TrackLog.e(TAG, "destroyAd threw: " + t.getMessage(), t);
        }

    }

    @Override
    public void notifyBiddingResult(WMBidResult winResult) {
        try {
            TrackLog.e(TAG, "handleBiddingResult"+" biddingType="+getBiddingType()+", Ad != null =>" + (bannerView != null)+", " + (winResult != null ? winResult.toString() : "null"));
            // Bidding feedback needs a loaded view, because the view itself receives the win or
            // loss notice; without one the result is only logged.
            if (bannerView != null) {
                BiddingUtils.handleBiddingResult(winResult, getBiddingType(), bannerView);
            }
        } catch (Throwable t) {
            TrackLog.e(TAG, "notifyBiddingResult threw: " + t.getMessage(), t);
        }

    }
}
