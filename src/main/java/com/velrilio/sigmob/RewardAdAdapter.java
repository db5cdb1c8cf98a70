/*
 * Bridges the Sigmob rewarded video SDK (WindRewardVideoAd) into the mediation layer's custom
 * reward adapter, following the same flow as the interstitial adapter. loadAd records and checks
 * the placement id and builds the request. It then stores the ad in rewardAd, registers this
 * object as listener and starts the load for the current bidding type. Playback, reward, click,
 * close and error callbacks from the SDK are forwarded to the base class's call* methods. isReady,
 * showAd, notifyBiddingResult and destroyAd each handle a null rewardAd by returning false,
 * reporting not-ready, or skipping the SDK call.
 */
package com.velrilio.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements WindRewardVideoAdListener {

    public static final String logTag = "sigmob.RewardAdAdapter";
    /**
     * Read only by describeLoad and describeDestroy. It is overwritten at the start of every
     * loadAd, even when the new value is empty.
     */
    public String placementId;
    public WindRewardVideoAd rewardAd;

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> adOptions, Map<String, Object> customInfo) {
        return AdapterProxy.buildSdkInfo( context, adOptions, customInfo );
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        final WindRewardVideoAd a = this.rewardAd;
        if (a != null) {
            // Without an ad, the base class default is returned instead of SDK options.
            return AdapterProxy.getMediaExtraOption(a.getSaasOptions());
        }
        return super.getMediaExtraOption();
    }

    @Override
    public Object getChannelObject() {
        return rewardAd;
    }

    @Override
    public boolean isReady() {
        final WindRewardVideoAd r = this.rewardAd;
        if (r != null) {
            return r.isReady();
        }
        return false;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // Assigned before the check so the load log line shows the value that is about to be
            // rejected, including null.
            placementId = (String) serverExtra.get("placementId");
            LogFactory.getLogger().i(logTag, () -> describeLoad());

            // An empty id fails with internal code 141, and rewardAd keeps its previous value
            // because nothing new is created.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                String msg = String.format("%s: %s",
                        error.getMessage(),
                        "传入的渠道代码位等参数为空");
                error.setMessage(msg);
                callLoadFail(
                        new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage())
                );
                return;
            }

            WindRewardAdRequest request = new WindRewardAdRequest(placementId, getUserId(), localExtra);
            request.setExtOptions( AdapterProxy.createExtOptions( logTag, this) );

            WindRewardVideoAd ad = new WindRewardVideoAd(request);
            // Stored before the listener is set and the load starts, so onRewardAdPreLoadSuccess
            // can read getEcpm from this instance.
            this.rewardAd = ad;
            ad.setWindRewardVideoAdListener(this);

            // Same three modes as the interstitial adapter. Type 0 passes getHbResponseStr. Type 1
            // sets currency CNY and sets a bid floor only when it is above 0. Any other type loads
            // plainly.
            int bt = getBiddingType();
            if (bt == 0) {
                ad.loadAd( getHbResponseStr() );
            } else if (bt == 1) {
                int bf = getBidFloor();
                if (bf > 0) {
                    ad.setBidFloor(bf);
                }
                ad.setCurrency("CNY");
                ad.loadAd();
            } else {
                ad.loadAd();
            }
        } catch (Throwable th) {
            // Any Throwable from the load steps, including a null serverExtra or a non-String
            // placementId, is reported as internal code 142 with the exception message appended.
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            String msg = String.format("%s: %s",
                    error.getMessage(),
                    "调用三方 load 方法异常崩溃: " + th.getMessage());
            error.setMessage(msg);
            callLoadFail(
                    new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage())
            );
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> localExtra) {
        try {
            final WindRewardVideoAd r = this.rewardAd;
            // isReady() reads rewardAd again; the captured r is also checked, so the show call
            // uses the reference that passed the check.
            if (isReady() && r != null) {
                r.show( scene );
            } else {
                callVideoAdPlayError(
                        new WMAdapterError(TBError.ERROR_ADN_NOT_READY.getErrorCode(), TBError.ERROR_ADN_NOT_READY.getMessage())
                );
            }
        } catch (Throwable th) {
            // Show crashes use internal code 163 as the second error argument and keep the
            // exception message only as the internal message.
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
    public void destroyAd() {
        // Logs using the last placement id, then destroys and clears the SDK ad; a repeat call
        // only logs.
        LogFactory.getLogger().i(logTag, () -> describeDestroy());
        WindRewardVideoAd r = this.rewardAd;
        if (r != null) {
            r.destroy();
            this.rewardAd = null;
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        LogFactory.getLogger().i(logTag, () -> describeBiddingResult( result ));
        WindRewardVideoAd r = this.rewardAd;
        // Without an ad the result is only logged and no notice reaches the SDK.
        if (r != null) {
            Map<String, Object> biddingInfo = AdapterProxy.castBiddingInfo(result);
            LogFactory.getLogger().d(logTag, () -> describeBiddingInfo( biddingInfo ));
            if (result.isWin) {
                r.sendWinNotificationWithInfo( biddingInfo );
            } else {
                r.sendLossNotificationWithInfo( biddingInfo );
            }
        }
    }

    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {
        // The parameter placementId shadows the field of the same name, so this log shows the
        // SDK's value. A bid price is reported only in bidding type 1 and only while rewardAd
        // exists, with getEcpm passed to BidPrice as returned.
        LogFactory.getLogger().i(logTag, () -> describePreLoadSuccess( placementId ));
        WindRewardVideoAd r = this.rewardAd;
        if (r != null) {
            int bt = getBiddingType();
            if (bt == 1) {
                callLoadBiddingSuccess(
                        new BidPrice(r.getEcpm())
                );
            }
        }
    }

    @Override
    public void onRewardAdPreLoadFail(String s) {
        // ignore
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeLoadSuccess( placementId ));
        // Load success is reported separately from the bid price, which comes only from the
        // preload callback.
        callLoadSuccess();
    }


    @Override
    public void onRewardAdPlayStart(String s) {
        callVideoAdShow();
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        // With reward info, whether a reward is granted comes from isReward. Its String options
        // are copied into a new String-to-Object map, or the map is null when there are no
        // options. Without any info, the reward is reported as granted through
        // callVideoAdReward(true).
        LogFactory.getLogger().i(logTag, () -> describeRewarded( windRewardInfo, s ));
        if (windRewardInfo != null) {
            HashMap<String, Object> rewardInfo;
            HashMap<String, String> options = windRewardInfo.getOptions();
            if (options != null) {
                rewardInfo = new HashMap<>();
                rewardInfo.putAll( options );
            } else {
                rewardInfo = null;
            }
            boolean c = windRewardInfo.isReward();
            callVideoAdRewardWithData(c, rewardInfo);
            return;
        }
        callVideoAdReward( true );
    }

    @Override
    public void onRewardAdPlayEnd(String s) {
        callVideoAdPlayComplete();
    }

    @Override
    public void onRewardAdClosed(String s) {
        callVideoAdClosed();
    }

    @Override
    public void onRewardAdClicked(String s) {
        callVideoAdClick();
    }

    @Override
    public void onRewardAdPlayError(WindAdError error, String s) {
        // For SDK error code 5 with message x, the message reads "<base message>;
        // onRewardAdPlayError: 5; x". A null error leaves only the callback name.
        TBError channelError = TBError.ERROR_ADN_SHOW.copy();
        if (error != null) {
            String msg = String.format("%s; onRewardAdPlayError: %d; %s",
                    channelError.getMessage(), error.getErrorCode(), error.getMessage());
            channelError.setMessage(msg);
        } else {
            String msg = String.format("%s; onRewardAdPlayError",
                    channelError.getMessage());
            channelError.setMessage(msg);
        }
        callVideoAdPlayError(
                new WMAdapterError(channelError.getErrorCode(), channelError.getMessage())
        );
    }

    @Override
    public void onRewardAdLoadError(WindAdError error, String placementId) {
        LogFactory.getLogger().i(logTag, () -> describeLoadError( error ));
        // The SDK's code and message are passed through as they are, with no ERROR_ADN_LOAD
        // wrapping.
        callLoadFail(
                new WMAdapterError(error.getErrorCode(),error.getMessage())
        );
    }


    /**
     * Instance methods, unlike the static helpers below, because they read the placementId field.
     */
    public String describeLoad() {
        return "loadAd:" + placementId;
    }

    public String describeDestroy() {
        return "destroyAd :" + placementId;
    }

    private static String describePreLoadSuccess(String placementId) {
        return "onRewardAdPreLoadSuccess:" + placementId;
    }

    private static String describeLoadSuccess(String placementId) {
        return "onRewardAdLoadSuccess:" + placementId;
    }

    private static String describeLoadError(WindAdError error) {
        return "onRewardAdLoadError:"+ error.toString();
    }

    private static String describeRewarded(WindRewardInfo info, String placementId) {
        return "onRewardAdRewarded: "+ (info == null ? "null" : info) +", placementId: "+ placementId;
    }
    private static String describeBiddingResult(WMBidResult result) {
        return "notifyBiddingResult: "+ result.isWin + ":"+ result.winEcpm;
    }

    private static String describeBiddingInfo(Map info) {
        return "notifyBiddingResult map: "+ info;
    }
}
