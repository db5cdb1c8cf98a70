/*
 * Adapts a bytedance openadsdk reward video ad to the WMCustomRewardAdapter contract. loadAd
 * builds an AdSlot from serverExtra's placementId and from localExtra. The SDK's load and cache
 * callbacks report a bid price or a fill to the base class, and showAd plays the stored ad.
 * Interaction callbacks are turned into the base class's call* methods. isShown, callClosed and
 * activityRefArray together let the close callback fire at most once per show, from onAdClose,
 * from onDestroy once the tracked SDK activities are gone, or from destroyAd.
 */
package com.velrilio.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.byazt.df.TTBaseVideoActivity;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.activity.GenerateProxyAppCompatActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.obbezo.sdk.common.json.JSONSerializer;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    private final static String TAG = "gromore.RewardAdAdapter";

    /**
     * Set true by showAd just before playback and cleared whenever a close callback is sent;
     * onCreate tracks activities only while it is true.
     */
    private boolean isShown;
    /**
     * Blocks a second callVideoAdClosed for the same show; every close path checks it and sets it,
     * and showAd resets it to false.
     */
    private boolean callClosed;
    /**
     * Taken from the auto_close_callback key in showAd's extraInfo: "1" turns it on and any other
     * present value turns it off. When the key is absent, the previous value is kept.
     */
    private boolean enableAutoClose;

    /**
     * Holds weak references so tracked activities can still be collected. Entries are added in
     * onCreate, removed by equality in onDestroy, and the list is cleared at each showAd.
     */
    private final ArrayList<WeakReference<Activity>> activityRefArray = new ArrayList<>();
    private final String ttNamePrefix = "com.bytedance";
    private TTRewardVideoAd ttRewardVideoAd;
    private String placementId;

    /**
     * Records an activity only when its class is one of the three SDK activity types and a show
     * with auto close is running, so activities created before showAd or after a close are not
     * tracked.
     */
    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);

        // 记录展示期间打开的三方广告 Activity, 用于在其全部销毁时补发关闭回调
        if (enableAutoClose && isShown) {
            if (activity instanceof GenerateProxyActivity
                    || activity instanceof GenerateProxyAppCompatActivity
                    || activity instanceof TTBaseVideoActivity
            ) {
                LogFactory.getLogger().i(TAG, () -> onCreateLog(activity));
                activityRefArray.add(new WeakReference<Activity>(activity));
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);

        if (enableAutoClose) {
            if (activity instanceof GenerateProxyActivity
                    || activity instanceof GenerateProxyAppCompatActivity
                    || activity instanceof TTBaseVideoActivity
            ) {
                // Removes only the first entry whose referent equals the destroyed activity; a
                // reference whose get() returns null matches nothing and stays in the list.
                Iterator<WeakReference<Activity>> iterator = activityRefArray.iterator();
                while (iterator.hasNext()) {
                    WeakReference<Activity> activityWeakReference = iterator.next();
                    if (activity.equals(activityWeakReference.get())) {
                        LogFactory.getLogger().i(TAG, () -> onDestroyLog(activity));
                        iterator.remove();
                        break;
                    }
                }

                // Close fires only when the list is empty after this removal. For example, with
                // tracked activities A and B, destroying A leaves B and nothing is sent;
                // destroying B empties the list, close is sent once, and callClosed then makes a
                // later onAdClose do nothing.
                if (activityRefArray.isEmpty() && isShown && !callClosed) {
                    isShown = false;
                    callClosed = true;
                    callVideoAdClosed();
                }
            }
        }
    }

    @Override
    public Object getChannelObject() {
        // Null before a successful load and again after destroyAd.
        return ttRewardVideoAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (ttRewardVideoAd != null) {
            // The extra option values are written into the map built from the ad's media extra
            // info, overwriting equal keys. If that map is null, the extra option map is returned
            // alone.
            Map<String, Object> oldRequestId = com.velrilio.gromore.AdapterProxy.getRequestId(ttRewardVideoAd.getMediaExtraInfo());
            Map<String, Object> requestId = com.velrilio.gromore.AdapterProxy.getExtraOption();
            if (oldRequestId != null) {
                oldRequestId.putAll(requestId);
                return oldRequestId;
            } else return requestId;
        } else {
            return super.getMediaExtraOption();
        }
    }

    @Override
    public boolean isReady() {
        // Compares the ad's expiration timestamp against SystemClock.elapsedRealtime, so the ad
        // counts as not ready once that clock reaches the timestamp, and showAd refuses it.
        return ttRewardVideoAd != null && SystemClock.elapsedRealtime() < ttRewardVideoAd.getExpirationTimestamp();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // A non-String placementId throws ClassCastException and a null serverExtra throws
            // NullPointerException; both reach the outer catch and report internal code 142.
            placementId = (String) serverExtra.get("placementId");
            LogFactory.getLogger().i(TAG, () -> "loadAd: " + placementId);

            // A null or empty placementId reports internal code 141 and returns before the SDK is
            // called.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }

            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(placementId)
                    .setSupportDeepLink(true)
                    .setUserID(getUserId());

            // localExtra is serialized to JSON once and sent under both keys. A serialization
            // failure is swallowed, and the load goes on without a mediation slot.
            if (localExtra != null) {
                try {
                    String extraInfoStr = JSONSerializer.Serialize(localExtra);
                    LogFactory.getLogger().i(TAG, () -> " json " + extraInfoStr);
                    MediationAdSlot.Builder builder = new MediationAdSlot.Builder();
                    builder.setExtraObject("pangle", extraInfoStr); // Pangle 通路
                    builder.setExtraObject("gromoreExtra", extraInfoStr); // Gromore 通路
                    adSlotBuilder.setMediationAdSlot(builder.build());
                } catch (Throwable e) {
                    if (LogFactory.getLogger().isDebug()) {
                        e.printStackTrace();
                    }
                }
            }

            Object templateType = serverExtra.get("templateType");
            // Compares with String values through equals, so an Integer 0 does not match "0": the
            // 500x500 size is set only for null, "" or the string "0".
            if (templateType == null || templateType.equals("") || templateType.equals("0")) {
                // 未指定模板类型时设置默认的期望广告尺寸
                adSlotBuilder.setExpressViewAcceptedSize(500, 500);
            }

            // Passes this adapter as the listener, so results come back through onError,
            // onRewardVideoAdLoad and onRewardVideoCached.
            adNative.loadRewardVideoAd(adSlotBuilder.build(), this);
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            error.setMessage(error.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult winInfo) {
        LogFactory.getLogger().i(TAG, () -> "notifyBiddingResult: " + winInfo.isWin + ":" + winInfo.winEcpm);
        try {
            if (ttRewardVideoAd != null && winInfo != null) {
                if (winInfo.isWin) {
                    // On a win, the SDK gets lossEcpm parsed to a double, or null. On a loss,
                    // winEcpm is parsed, and the reason and channel are mapped through
                    // AdapterProxy. A null or non-numeric string throws here, and the SDK is then
                    // not told; the trace is printed only in debug mode.
                    ttRewardVideoAd.win(winInfo.lossEcpm != null ? Double.parseDouble(winInfo.lossEcpm) : null);
                } else {
                    ttRewardVideoAd.loss(Double.parseDouble(winInfo.winEcpm), AdapterProxy.getTTReason(winInfo.loseReason), AdapterProxy.getTTChannel(winInfo.adn));
                }
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends any pending close first, then runs the base teardown, then releases the ad through its
     * mediation manager and drops the reference so isReady returns false afterwards.
     */
    @Override
    public void destroyAd() {
        // 已展示但尚未回调关闭时, 销毁前补发关闭回调
        if (enableAutoClose && isShown && !callClosed) {
            isShown = false;
            callClosed = true;
            callVideoAdClosed();
        }

        super.destroyAd();
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.getMediationManager().destroy();
            ttRewardVideoAd = null;
        }
    }


    // 广告加载回调
    @Override
    public void onError(int code, String message) {
        LogFactory.getLogger().i(TAG, () -> "onError " + code + ":" + message);
        // Uses the SDK code as the error code and AdapterProxy.getReason(message) as the extra
        // code.
        callLoadFail(new WMAdapterError(code, AdapterProxy.getReason(message), message));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LogFactory.getLogger().i(TAG, () -> "onRewardVideoAdLoad");

        // A null ad reports internal code 143 and leaves ttRewardVideoAd unchanged.
        if (ad == null) {
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(143);
            error.setMessage(error.getMessage() + ": 加载回调的参数广告对象/列表为空");
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
            return;
        }

        ttRewardVideoAd = ad;
        // Registering this adapter routes show-time events to onAdShow, onAdClose and the other
        // callbacks below.
        ttRewardVideoAd.setRewardAdInteractionListener(this);
        // Every method is empty, so download progress is not forwarded.
        ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });

        // Bidding type 1 reports the price from AdapterProxy.getBestEcpm. Fill type 1 reports
        // success right here, while fill type 0 waits for onRewardVideoCached(ad). When both types
        // are 1, both the bid and the load success go out from this method.
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(com.velrilio.gromore.AdapterProxy.getBestEcpm(ad)));
        }

        if (getFillType() == 1) {
            LogFactory.getLogger().i(TAG, () -> "onRewardVideoAdLoad callLoadSuccess");
            callLoadSuccess();
        }
    }

    @Override
    public void onRewardVideoCached() {
        LogFactory.getLogger().i(TAG, () -> "onRewardVideoCached");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        LogFactory.getLogger().i(TAG, () -> "onRewardVideoCached");
        // 缓存完成后回调加载成功
        if (getFillType() == 0) {
            LogFactory.getLogger().i(TAG, () -> "onRewardVideoCached callLoadSuccess");
            callLoadSuccess();
        }
    }

    // 广告场景回调

    @Override
    public void onAdShow() {
        LogFactory.getLogger().i(TAG, () -> "onAdShow");
        // isShown is already true here, because showAd sets it before playback.
        callVideoAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        LogFactory.getLogger().i(TAG, () -> "onAdVideoBarClick");
        callVideoAdClick();
    }

    @Override
    public void onAdClose() {
        LogFactory.getLogger().i(TAG, () -> "onAdClose");
        // 仅在已展示且尚未回调关闭时回调关闭, 避免重复回调
        if (isShown && !callClosed) {
            isShown = false;
            callClosed = true;
            callVideoAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        LogFactory.getLogger().i(TAG, () -> "onVideoComplete");
        callVideoAdPlayComplete();
    }

    @Override
    public void onVideoError() {
        LogFactory.getLogger().i(TAG, () -> "onVideoError");
        TBError error = TBError.ERROR_ADN_SHOW.copy();
        error.setMessage(error.getMessage() + "; 渠道展示崩溃异常");
        // Uses the two-argument WMAdapterError, so no internal code is attached, unlike showAd's
        // catch.
        callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onSkippedVideo() {
        LogFactory.getLogger().i(TAG, () -> "onSkippedVideo");
        callVideoAdSkipped();
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        LogFactory.getLogger().i(TAG, () -> rewardArrivedLog(extraInfo));

        // Copies only non-null values from the bundle. An exception while reading it is swallowed,
        // keeping the entries collected so far, and the reward callback is sent anyway with
        // isRewardValid.
        HashMap<String, Object> rewardData = new HashMap<>();
        if (extraInfo != null) {
            try {
                for (String key : extraInfo.keySet()) {
                    Object rewardValue = extraInfo.get(key);
                    if (rewardValue != null) {
                        rewardData.put(key, rewardValue);
                    }
                }
            } catch (Throwable ignore) {
            }
        }
        callVideoAdRewardWithData(isRewardValid, rewardData);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Only logs; the reward reaches the base class through onRewardArrived.
        LogFactory.getLogger().i(TAG, () -> "onRewardVerify:" + rewardVerify + ":" + rewardAmount + ":" + errorMsg);
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> infoList, Map<String, Object> extraInfo) {
        try {
            LogFactory.getLogger().i(TAG, () -> "showAd: " + placementId);
            TTRewardVideoAd ad = this.ttRewardVideoAd;
            if (isReady() && ad != null) {
                // A null extraInfo throws here and ends in the catch with internal code 163.
                if (extraInfo.containsKey("auto_close_callback")) {
                    enableAutoClose = "1".equals(extraInfo.get("auto_close_callback"));
                }

                if (getBiddingType() == 1) {
                    // eCpm must be a String holding a number; a failed cast or parse throws into
                    // the catch, which reports show error 163 and does not show the ad.
                    Object bidPrice = extraInfo.get("eCpm");
                    if (bidPrice != null) {
                        ad.setPrice(Double.parseDouble((String) bidPrice));
                    }
                }

                // The state is reset before showRewardVideoAd, so activities the SDK opens during
                // this show are tracked, and a close from an earlier show does not block this one.
                isShown = true;
                callClosed = false;
                activityRefArray.clear();
                ad.showRewardVideoAd(activity);
            } else {
                // Also taken for an ad that loaded but has passed its expiration timestamp.
                TBError error = TBError.ERROR_ADN_NOT_READY.copy();
                callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            error.setInternalCode(163);
            error.setMessage(error.getMessage() + "; 渠道展示崩溃异常");
            error.setInternalMsg(e.getMessage());
            // Unlike the other error paths, the internal code 163 is passed as the extra code
            // string, and the exception message is stored with setInternalMsg.
            callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), String.valueOf(error.getInternalCode()), error.getMessage()));
        }
    }

    /**
     * These builders are called only inside the logger lambdas, so the strings are built only when
     * the logger runs the lambda.
     */
    public static String onCreateLog(Activity activity) {
        return "onCreate: " + activity;
    }

    public static String onDestroyLog(Activity activity) {
        return " onDestroy: remove " + activity;
    }

    public static String rewardArrivedLog(Bundle extraInfo) {
        return "onRewardArrived:" + extraInfo;
    }
}
