/*
 * Bridges the Sigmob interstitial SDK (WindNewInterstitialAd) into the mediation layer's custom
 * interstitial adapter. loadAd checks the placement id and builds a request. It then stores the
 * new ad in the ad field, registers this object as its listener and starts the load in one of
 * three bidding modes. Most listener callbacks then log and forward to the matching call* method
 * of the base class. isReady, showAd, notifyBiddingResult, getMediaExtraOption and destroyAd all
 * read the same ad field, so they only reach the SDK after loadAd has created an ad and stop once
 * destroyAd clears it.
 */
package com.velrilio.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdAdapter extends WMCustomInterstitialAdapter implements WindNewInterstitialAdListener{

    public static final String logTag = "sigmob.InterstitialAdAdapter";
    /**
     * Set by loadAd and cleared by destroyAd. Each other method copies it into a local before the
     * null check, so the check and the later call use the same reference.
     */
    public WindNewInterstitialAd ad;

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> adOptions, Map<String, Object> customInfo) {
        // Token building goes to AdapterProxy.buildSdkInfo, the same call the native and reward
        // adapters make.
        return AdapterProxy.buildSdkInfo( context, adOptions, customInfo );
    }


    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Returns null, not the base class default, when no ad has been loaded yet or after
        // destroyAd.
        Map<String, Object> m = null;
        WindNewInterstitialAd a = this.ad;
        if (a != null) {
            m = AdapterProxy.getMediaExtraOption( a.getSaasOptions() );
        }
        return m;
    }


    @Override
    public Object getChannelObject() {
        return this.ad;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            String placementId = (String) serverExtra.get("placementId");

            // adType is read only for the log line; the load path below does not branch on it.
            int adType = getInterstitialAdType();
            LogFactory.getLogger().i(logTag, () -> describeLoadAdByType( adType, placementId ));

            // A null or empty placementId fails the load at once with internal code 141 and a
            // fixed text appended to the error message. No SDK object is created, so ad keeps
            // whatever value it had before.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                String msg = String.format("%s: %s", error.getMessage(), "传入的渠道代码位等参数为空");
                error.setMessage(msg);
                callLoadFail(
                        new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage())
                );
                return;
            }

            WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(placementId, getUserId(), localExtra);
            request.setExtOptions( AdapterProxy.createExtOptions( logTag, this) );

            WindNewInterstitialAd ad = new WindNewInterstitialAd(request);
            // Stored before the listener is set and the load starts, so any callback that reads
            // this.ad, such as onInterstitialAdPreLoadSuccess calling getEcpm, sees this new
            // instance.
            this.ad = ad;
            ad.setWindNewInterstitialAdListener(this);

            // Bidding type 0 passes the string from getHbResponseStr to the SDK. Type 1 sets
            // currency CNY and sets a bid floor only when it is positive, so a floor of 0 or below
            // sends no floor at all. Any other type loads without extra settings.
            int type = getBiddingType();
            if (type == 0) {
                ad.loadAd( getHbResponseStr() );
            } else if (type == 1) {
                int floor = getBidFloor();
                if (floor > 0) {
                    ad.setBidFloor(floor);
                }
                ad.setCurrency("CNY");
                ad.loadAd();
            } else {
                ad.loadAd();
            }

        } catch (Throwable th) {
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            String msg = String.format("%s: %s", error.getMessage(), "调用三方 load 方法异常崩溃: " + th.getMessage());
            error.setMessage(msg);
            callLoadFail(
                    new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage())
            );
        }
    }

    @Override
    public boolean isReady() {
        WindNewInterstitialAd a = this.ad;
        if (a != null) {
            return a.isReady();
        }
        return false;
    }

    @Override
    public void destroyAd() {
        // The base class teardown runs first; the SDK ad is then destroyed and the field cleared,
        // so a second call skips the SDK part.
        super.destroyAd();
        WindNewInterstitialAd a = this.ad;
        if (a != null) {
            a.destroy();
            this.ad = null;
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> localExtra) {
        try {
            WindNewInterstitialAd a = this.ad;
            // Not-ready is reported through callVideoAdPlayError instead of an exception. This
            // covers both the case where nothing was loaded and the case where the SDK says the ad
            // is not ready.
            if (a != null && a.isReady()) {
                a.show( scene );
            } else {
                callVideoAdPlayError(
                        new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage())
                );
            }
        } catch (Throwable th) {
            // Show crashes map to ERROR_ADN_SHOW with internal code 163. Unlike load failures, the
            // internal code itself, as a string, is the second WMAdapterError argument, and the
            // exception message goes only into the internal message.
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            error.setInternalCode(163);
            String msg = String.format("%s; %s",
                    error.getMessage(),
                    "渠道展示崩溃异常");
            error.setMessage(msg);
            error.setInternalMsg(th.getMessage());
            callVideoAdPlayError(
                    new WMAdapterError(error.getErrorCode(), String.valueOf(error.getInternalCode()), error.getMessage())
            );
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        LogFactory.getLogger().i(logTag, () -> describeBiddingResult( result ));
        WindNewInterstitialAd a = this.ad;
        // Without a loaded ad the result is only logged, and no win or loss notice reaches the
        // SDK.
        if (a != null) {
            Map<String, Object> biddingInfo = AdapterProxy.castBiddingInfo(result);
            LogFactory.getLogger().d(logTag, () -> describeBiddingInfo( biddingInfo ));
            // result.isWin alone picks between the win and the loss notice; both receive the same
            // map built by AdapterProxy.castBiddingInfo.
            if (result.isWin) {
                a.sendWinNotificationWithInfo( biddingInfo );
            } else {
                a.sendLossNotificationWithInfo( biddingInfo );
            }
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeLoadSuccessEvent());
        callLoadSuccess();
    }

    /**
     * Reports a bid price whenever the SDK's ecpm is a non-empty string, whatever the bidding
     * type. A null ad or an empty ecpm produces no bid callback, and load success is left to
     * onInterstitialAdLoadSuccess.
     */
    @Override
    public void onInterstitialAdPreLoadSuccess(String placementId) {
        String ecpm;
        WindNewInterstitialAd a = this.ad;
        if (a != null) {
            ecpm = a.getEcpm();
        } else {
            ecpm = null;
        }
        LogFactory.getLogger().i(logTag, () -> describeBiddingPriceSuccess( ecpm ));
        if (ecpm != null && !ecpm.isEmpty()) {
            callLoadBiddingSuccess(
                    new BidPrice(ecpm)
            );
        }
    }

    @Override
    public void onInterstitialAdPreLoadFail(String placementId) {
        // ignore
    }

    /**
     * Passes the SDK's own code and message straight through, whereas show errors are wrapped in
     * ERROR_ADN_SHOW.
     */
    @Override
    public void onInterstitialAdLoadError(WindAdError error, String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeLoadError( error ));
        callLoadFail(
                new WMAdapterError(error.getErrorCode(), error.getMessage())
        );
    }

    @Override
    public void onInterstitialAdShow(String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeShowEvent());
        callVideoAdShow();
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeClickEvent());
        callVideoAdClick();
    }

    @Override
    public void onInterstitialAdShowError(WindAdError error, String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeShowError( error ));
        // For SDK error code 5 with message x, the result reads "<base message>;
        // onInterstitialAdShowError: 5; x". A null error leaves only the callback name after the
        // base message.
        TBError channelError = TBError.ERROR_ADN_SHOW.copy();
        if (error != null) {
            String msg = String.format("%s; onInterstitialAdShowError: %d; %s",
                    channelError.getMessage(), error.getErrorCode(), error.getMessage());
            channelError.setMessage(msg);
        } else {
            String msg = String.format("%s; onInterstitialAdShowError",
                    channelError.getMessage());
            channelError.setMessage(msg);
        }
        callVideoAdPlayError(
                new WMAdapterError(channelError.getErrorCode(), channelError.getMessage())
        );
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeCloseEvent());
        callVideoAdClosed();
    }


    /**
     * Both error helpers print "null" explicitly instead of relying on string concatenation of the
     * error.
     */
    private static String describeLoadError(WindAdError error) {
        return "onInterstitialAdLoadError: "+ (error == null ? "null" : error);
    }

    private static String describeShowError(WindAdError error) {
        return "onInterstitialAdShowError: "+ (error == null ? "null" : error);
    }

    private static String describeLoadAdByType(int adType, String placementId) {
        return "loadAd: " + placementId + ":" + adType;
    }

    private static String describeClickEvent() {
        return "onInterstitialAdClicked";
    }

    private static String describeCloseEvent() {
        return "onInterstitialAdClosed";
    }

    private static String describeLoadSuccessEvent() {
        return "onInterstitialAdLoadSuccess";
    }

    private static String describeBiddingResult(WMBidResult result) {
        return "notifyBiddingResult: "+ result.isWin + ":"+ result.winEcpm;
    }

    private static String describeBiddingInfo(Map info) {
        return "notifyBiddingResult map: "+ info;
    }


    private static String describeBiddingPriceSuccess(String ecpm) {
        return "adapterDidLoadBiddingPriceSuccess:"+ ecpm;
    }

    private static String describeShowEvent() {
        return "onInterstitialAdShow";
    }
}
