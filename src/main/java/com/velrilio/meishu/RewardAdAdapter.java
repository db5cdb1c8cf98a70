/*
 * Connects the com.meishu.sdk reward video API to the mediation SDK's custom reward adapter
 * contract. loadAd reads the placement id and mute flag from serverExtra, builds an MsAdSlot and
 * starts a RewardVideoLoader with this adapter as its RewardAdEventListener. onAdReady stores the
 * returned RewardVideoAd and registers this adapter as its InteractionListener, after which showAd
 * can play it and exposure, click, reward and close events are forwarded to the matching
 * callVideoAd methods. onAdError is reported as a load failure, and destroyAd detaches the
 * listener and releases both the ad and the loader.
 */
package com.velrilio.meishu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.reward.RewardAdEventListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements RewardAdEventListener, InteractionListener  {
    private static final String TAG ="meishu.RewardAdAdapter";
    /**
     * Set only by onAdReady; until then isReady is false, showAd reports a not-ready play error
     * and getChannelObject returns null.
     */
    private RewardVideoAd msRewardVideoAd;
    /**
     * Kept so destroyAd can release the loader; replaced on each loadAd call.
     */
    private RewardVideoLoader msRewardVideoLoader;
    private String placementId;

    @Override
    public boolean isReady() {
        return msRewardVideoAd != null && msRewardVideoAd.isAdValid();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localServiceExtra, Map<String, Object> serverExtra) {
        try {
            // A missing key gives null and fails the empty check below with internal code 141; a
            // null serverExtra or non-String value throws and ends in the catch block with
            // internal code 142.
            placementId = (String) serverExtra.get("placementId");
            LogFactory.getLogger().i(TAG,
                    () -> loadAdLogText());

            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }
            // Muted unless autoPlayMuted is "0"
            boolean mute = true;
            // A failure while reading the flag only prints the trace and keeps the muted default.
            // The raw value is compared with equals, so an Integer 0 leaves the video muted while
            // the String "0" unmutes it.
            try {
                Object object = serverExtra.get("autoPlayMuted");
                if (object != null && object.equals("0")) mute = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The slot carries only the placement id and the mute flag.
            MsAdSlot slot = new MsAdSlot.Builder()
                    .setPid(placementId)
                    .setVideoMute(mute)
                    .build();
            msRewardVideoLoader = new RewardVideoLoader(context, slot, this);
            // The outcome arrives through onAdReady or onAdError on this adapter.
            msRewardVideoLoader.loadAd();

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
        try {
            // Only logs the result; a Throwable while logging is caught, so this method does not
            // throw.
            LogFactory.getLogger().i(TAG,
                    () -> biddingResultLogText(bidResult));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> showExtra, Map<String, Object> localExtra) {
        try {
            LogFactory.getLogger().i(TAG,
                    () -> showLogText());
            // The field is read into a local once so the readiness check and the show call use the
            // same object.
            RewardVideoAd rewardVideoAd = this.msRewardVideoAd;
            if (this.isReady() && rewardVideoAd != null) {
                rewardVideoAd.showAd(activity);
            } else {
                // When no ad is stored or isAdValid returns false, the failure is reported as a
                // play error rather than a load failure.
                TBError notReady = TBError.ERROR_ADN_NOT_READY;
                this.callVideoAdPlayError(new WMAdapterError(notReady.getErrorCode(), notReady.getMessage()));
            }
        } catch (Throwable e) {
            // A Throwable during show becomes a play error with internal code 163; that code,
            // turned into a string, is passed in the position where load failures pass the extra
            // error code, and the exception message is kept as the internal message.
            e.printStackTrace();
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            error.setInternalCode(163);
            error.setMessage(error.getMessage() + "; 渠道展示崩溃异常");
            error.setInternalMsg(e.getMessage());
            this.callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), String.valueOf(error.getInternalCode()), error.getMessage()));
        }
    }

    @Override
    public void destroyAd() {
        // The listener is detached before the ad is destroyed, then the loader is destroyed; both
        // fields are nulled so isReady turns false and a later destroyAd skips them.
        super.destroyAd();
        if (msRewardVideoAd != null) {
            msRewardVideoAd.setInteractionListener(null);
            msRewardVideoAd.destroy();
            msRewardVideoAd = null;
        }
        if (msRewardVideoLoader != null) {
            msRewardVideoLoader.destroy();
            msRewardVideoLoader = null;
        }
    }

    @Override
    public Object getChannelObject() {
        // Returns null until onAdReady stores an ad and again after destroyAd.
        return msRewardVideoAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return super.getMediaExtraOption();
    }

    @Override
    public void onAdError(AdErrorInfo errorInfo) {
        LogFactory.getLogger().i(TAG,
                () -> errorLogText(errorInfo));
        // Reported as a load failure at whatever stage the error arrives, using the SDK's own code
        // and message.
        callLoadFail(new WMAdapterError(errorInfo.getCode(), errorInfo.getMessage()));
    }

    @Override
    public void onVideoCached(RewardVideoAd rewardVideoAd) {
        // Only logged; readiness is signalled by onAdReady, not here.
        LogFactory.getLogger().i(TAG,
                () -> videoCachedLogText(rewardVideoAd));
    }

    @Override
    public void onAdExposure() {
        LogFactory.getLogger().i(TAG,
                () -> exposureLogText());
        callVideoAdShow();
    }

    @Override
    public void onAdClosed() {
        LogFactory.getLogger().i(TAG,
                () -> closedLogText());
        callVideoAdClosed();
    }

    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG,
                () -> clickLogText());
        callVideoAdClick();
    }

    @Override
    public void onAdReady(RewardVideoAd rewardVideoAd) {
        LogFactory.getLogger().i(TAG,
                () -> readyLogText(rewardVideoAd));
        // A null ad fails the load with internal code 143 and leaves any stored ad untouched.
        if (rewardVideoAd == null) {
            TBError adLoadError = TBError.ERROR_ADN_LOAD.copy();
            adLoadError.setInternalCode(143);
            adLoadError.setMessage(adLoadError.getMessage() + ": 加载回调的参数广告对象/列表为空");
            callLoadFail(new WMAdapterError(adLoadError.getErrorCode(),adLoadError.getExtraErrorCode(),adLoadError.getMessage()));
            return;
        }
        msRewardVideoAd = rewardVideoAd;
        // Registering here is what routes exposure, click, reward and close events from this ad to
        // this adapter.
        msRewardVideoAd.setInteractionListener(this);
        // In bidding type 1 the price is the ecpm from the ad's ResultBean, with "0" kept when
        // getData returns null; an ecpm of "12.5" becomes BidPrice("12.5"). The bid is reported
        // before callLoadSuccess.
        if (getBiddingType() == 1) {
            String price = "0";
            ResultBean resultBean = msRewardVideoAd.getData();
            if (resultBean != null) {
                price = resultBean.getEcpm();
            }
            BidPrice bidPrice = new BidPrice(price);
            callLoadBiddingSuccess(bidPrice);
        }
        callLoadSuccess();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        LogFactory.getLogger().i(TAG,
                () -> rewardLogText(map));
        // Verification defaults to true and is overridden only by a Boolean under "rewardVerify":
        // Boolean.FALSE yields false, while the string "false", a missing key or a null map keep
        // true. The map itself, possibly null, is passed on with the flag.
        boolean rewardVerify = true;
        if (map != null) {
            Object object = map.get("rewardVerify");
             if (object instanceof Boolean) {
                 rewardVerify = (Boolean) object;
             }
        }
        callVideoAdRewardWithData(rewardVerify, map);
    }

    private String showLogText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("showAd: ");
        stringBuilder.append(placementId);
        return stringBuilder.toString();
    }

    private String loadAdLogText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("loadAd: ");
        stringBuilder.append(placementId);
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

    private static String clickLogText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdClicked");
        return stringBuilder.toString();
    }

    private static String closedLogText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdClosed");
        return stringBuilder.toString();
    }

    /**
     * Like the other log helpers taking an argument, substitutes the text "null" when the SDK
     * passes no object.
     */
    private static String errorLogText(AdErrorInfo errorInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdError: ");
        stringBuilder.append(errorInfo != null ? errorInfo : "null");
        return stringBuilder.toString();
    }

    private static String exposureLogText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdExposure");
        return stringBuilder.toString();
    }

    private static String readyLogText(RewardVideoAd rewardVideoAd) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("rewardVideoAd: ");
        stringBuilder.append(rewardVideoAd != null ? rewardVideoAd : "null");
        return stringBuilder.toString();
    }

    private static String rewardLogText(Map<String, Object> object) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onReward: ");
        stringBuilder.append(object != null ? object : "null");
        return stringBuilder.toString();
    }

    private static String videoCachedLogText(RewardVideoAd rewardVideoAd) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onVideoCached: ");
        stringBuilder.append(rewardVideoAd != null ? rewardVideoAd : "null");
        return stringBuilder.toString();
    }


}
