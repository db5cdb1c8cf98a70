/*
 * Connects a rewarded-video ad from the bundled ad network SDK to the mediation framework's custom
 * reward adapter. loadAd builds an AdSlot and starts the request. The SDK answers through onError,
 * onRewardVideoAdLoad and onRewardVideoCached, and showAd then plays the stored ad. The adapter is
 * both the load listener and the main interaction listener; anonymous listeners cover the SDK's
 * "play again" round and the first download. The base class's bidding type and fill type decide
 * whether a bid price is sent and which callback reports load success. isShown, callClosed and
 * enableAutoClose are shared by showAd, onAdClose, destroyAd and the activity lifecycle hooks, so
 * the framework gets at most one close per show.
 */
package com.velrilio.csj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.activity.GenerateProxyAppCompatActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.obbezo.sdk.common.json.JSONSerializer;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Read from serverExtra in loadAd; null or empty fails the load before the SDK is called, and
     * it is otherwise only used in log text.
     */
    private String placementId;

    /**
     * Null until onRewardVideoAdLoad gets a non-null ad, and null again after destroyAd; isReady,
     * the bidding callbacks and showAd all read it.
     */
    private TTRewardVideoAd ttRewardVideoAd;
    /**
     * Set just before showRewardVideoAd and cleared when the close is reported; it separates a
     * real show from a close that arrives while nothing is showing.
     */
    private boolean isShown;
    /**
     * Once true, no path reports the close again until showAd resets it, even when onAdClose,
     * destroyAd and onDestroy all fire for the same show.
     */
    private boolean callClosed;
    /**
     * Taken from the "auto_close_callback" show extra, true only for "1"; when true, destroyAd and
     * the destruction of the SDK's proxy activities can report the close without waiting for
     * onAdClose.
     */
    private boolean enableAutoClose;

    private final String ttNamePrefix = "com.bytedance";

    /**
     * Weak references to the SDK proxy activities created during the current show, so a finished
     * activity is not kept alive; when the list becomes empty in onDestroy, the show counts as
     * closed.
     */
    private final ArrayList<WeakReference<Activity>> activityRefArray = new ArrayList<>();

    private static final String TAG = "csj.RewardAdAdapter";

    /**
     * Bidding tokens come entirely from AdapterProxy; this adapter adds nothing of its own.
     */
    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return AdapterProxy.getBiddingToken(context, localExtra, serverExtra);
    }

    /**
     * Hands out the raw SDK ad object, which is null before a successful load and after destroyAd.
     */
    @Override
    public Object getChannelObject() {
        return ttRewardVideoAd;
    }

    /**
     * Once an ad is loaded, the request id is extracted by AdapterProxy from the ad's media extra
     * info; before that the base class default is returned.
     */
    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (ttRewardVideoAd != null) {
            return AdapterProxy.getRequestId(ttRewardVideoAd.getMediaExtraInfo());
        }
        return super.getMediaExtraOption();
    }

    /**
     * Both times are on the elapsed-realtime clock; e.g. expiration 10000 at elapsed 9999 is
     * ready, but at 10000 it is not.
     */
    @Override
    public boolean isReady() {
        return ttRewardVideoAd != null && SystemClock.elapsedRealtime() < ttRewardVideoAd.getExpirationTimestamp();
    }

    /**
     * AdapterProxy decides whether the result is a win or a loss and calls back with the prices;
     * each callback reads the field when it runs, so a result arriving after destroyAd is dropped.
     */
    @Override
    public void notifyBiddingResult(final WMBidResult result) {
        LogFactory.getLogger().i(TAG, () -> bidResultLog(result));
        try {
            AdapterProxy.notifyBiddingResult(result, new BidResultCallback() {
                @Override
                public void loss(Double winPrice, String lossReason, String adn) {
                    TTClientBidding ad = ttRewardVideoAd;
                    if (ad == null) return;
                    ad.loss(winPrice, lossReason, adn);
                }

                @Override
                public void win(Double secPrice) {
                    TTClientBidding ad = ttRewardVideoAd;
                    if (ad == null) return;
                    ad.win(secPrice);
                }
            });
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With auto close on, a show whose close was never reported gets it now, before the base class
     * tears down, so the framework still sees the close.
     */
    @Override
    public void destroyAd() {
        if (enableAutoClose) {
            if (isShown && !callClosed) {
                isShown = false;
                callClosed = true;
                callVideoAdClosed();
            }
        }
        super.destroyAd();

        TTRewardVideoAd ad = ttRewardVideoAd;
        if (ad != null) {
            // Listeners are detached first so the SDK cannot call back into an adapter whose ad is
            // being destroyed.
            ad.setRewardAdInteractionListener(null);
            ad.setDownloadListener(null);
            try {
                // Reached through reflection because SDK builds without the play-again setter
                // would throw; that case is only logged in debug mode.
                Method validateSdkMethod = ad.getClass().getMethod("setRewardPlayAgainInteractionListener", TTRewardVideoAd.RewardAdInteractionListener.class);
                validateSdkMethod.invoke(ad, (TTRewardVideoAd.RewardAdInteractionListener) null);
            } catch (Throwable e) {
                if (LogFactory.getLogger().isDebug()) {
                    e.printStackTrace();
                }
            }

            try {
                // The finally block clears the field even when the mediation manager's destroy
                // throws, so isReady turns false in both cases.
                ad.getMediationManager().destroy();
            } catch (Throwable th) {
                try {
                    if (LogFactory.getLogger().isDebug()) {
                        th.printStackTrace();
                    }
                } finally {
                    ttRewardVideoAd = null;
                }
            }
            ttRewardVideoAd = null;
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // A non-String placementId throws ClassCastException, which the outer catch reports as
            // internal code 142.
            placementId = (String) serverExtra.get("placementId");
            LogFactory.getLogger().i(TAG, () -> loadAdPlacementLog());
            // Null or empty placement fails with internal code 141; the appended Chinese text says
            // the channel placement parameters are empty, and no SDK request is made.
            if (TextUtils.isEmpty(placementId)) {
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(141);
                String message = tbError.getMessage() +
                        ": 传入的渠道代码位等参数为空";
                tbError.setMessage(message);
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative adNative = ttAdManager.createAdNative(context);

            // The user ID comes from the base class, and deep links are always allowed for this
            // slot.
            AdSlot.Builder adSlotBuilder =
                    new AdSlot.Builder().setCodeId(placementId)
                            .setSupportDeepLink(true).setUserID(getUserId());

            // localExtra is serialized to JSON once and sent twice: as the plain media extra and,
            // through reflection, as a "pangle" extra object on a mediation slot. If those builder
            // methods are missing, an error is logged and the load continues without the mediation
            // slot.
            if (localExtra != null) {
                String ttMediaExtra = JSONSerializer.Serialize(localExtra);
                adSlotBuilder.setMediaExtra(ttMediaExtra);
                try {
                    Method m = MediationAdSlot.Builder.class.getMethod("setExtraObject", String.class, Object.class);
                    Method build = MediationAdSlot.Builder.class.getMethod("build");
                    Object mediationAdSlotBuilder = m.invoke(MediationAdSlot.Builder.class.newInstance(), "pangle", ttMediaExtra);

                    IMediationAdSlot mediaSlot = (IMediationAdSlot) build.invoke(mediationAdSlotBuilder);
                    Method validateSdkMethod = adSlotBuilder.getClass().getMethod("setMediationAdSlot", IMediationAdSlot.class);
                    validateSdkMethod.invoke(adSlotBuilder, mediaSlot);
                } catch (Throwable e) {
                    LogFactory.getLogger().e(TAG, () -> unsupportedMediationSlotLog());
                }
            }

            // Only null, an empty String or the String "0" sets the 500x500 express size; an
            // Integer 0 does not equal "0", so it leaves the size unset.
            Object viewTypeObject = serverExtra.get("templateType");
            if (viewTypeObject == null || viewTypeObject.equals("") || viewTypeObject.equals("0")) {
                adSlotBuilder.setExpressViewAcceptedSize(500, 500);
            }
            LogFactory.getLogger().i(TAG, () -> bidTypeLoadLog());
            // Bidding type 0 attaches the header-bidding response string from the base class to
            // the request.
            if (getBiddingType() == 0) {
                LogFactory.getLogger().i(TAG, () -> bidResponseLoadLog());
                adSlotBuilder.withBid(getHbResponseStr());
            }

            // The adapter is the load listener, so the outcome arrives in onError or
            // onRewardVideoAdLoad.
            adNative.loadRewardVideoAd(adSlotBuilder.build(), RewardAdAdapter.this);
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(142);
            tbError.setMessage(tbError.getMessage() + ": 调用三方 load 方法异常崩溃: " + e.getMessage());
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
        }
    }

    /**
     * The SDK's numeric code becomes the error code, and AdapterProxy derives the reason from the
     * message text.
     */
    @Override
    public void onError(int i, String s) {
        LogFactory.getLogger().i(TAG, () -> errorLog(i, s));
        callLoadFail(new WMAdapterError(i, AdapterProxy.getReason(s), s));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        LogFactory.getLogger().i(TAG, () -> rewardVideoAdLoadLog());
        // A null ad fails the load with internal code 143 and leaves the stored ad untouched.
        if (rewardVideoAd == null ) {
            TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(143);
            tbError.setMessage(tbError.getMessage() + ": 加载回调的参数广告对象/列表为空");
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
            return;
        }
        // The ad is stored and the adapter is registered as its interaction listener before the
        // optional listeners, so callbacks from the first round are not lost.
        ttRewardVideoAd = rewardVideoAd;
        rewardVideoAd.setRewardAdInteractionListener(RewardAdAdapter.this);
        // The play-again round forwards show, click, complete, error, skip and reward to the same
        // framework callbacks, but its onAdClose only logs, so the close event still comes from
        // the main listener.
        TTRewardVideoAd.RewardAdInteractionListener ldInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogFactory.getLogger().i(TAG, () -> playAgainAdShowLog());
                callVideoAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                LogFactory.getLogger().i(TAG, () -> playAgainVideoBarClickLog());
                callVideoAdClick();
            }

            @Override
            public void onAdClose() {
                LogFactory.getLogger().i(TAG, () -> playAgainAdCloseLog());
            }

            @Override
            public void onVideoComplete() {
                LogFactory.getLogger().i(TAG, () -> playAgainVideoCompleteLog());
                callVideoAdPlayComplete();
            }

            @Override
            public void onVideoError() {
                LogFactory.getLogger().i(TAG, () -> playAgainVideoErrorMessageLog());
                LogFactory.getLogger().i(TAG, () -> playAgainVideoErrorLog());
                TBError tbError = TBError.ERROR_ADN_SHOW.copy();
                tbError.setMessage(tbError.getMessage() + "; 渠道展示崩溃异常");
                callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                LogFactory.getLogger().i(TAG, () -> playAgainRewardVerifyText(b, i1, s1));
            }

            @Override
            public void onSkippedVideo() {
                LogFactory.getLogger().i(TAG, () -> playAgainSkippedVideoLog());
                callVideoAdSkipped();
            }

            @Override
            public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
                LogFactory.getLogger().i(TAG, () -> playAgainRewardArrivedText(rewardValid));
                // copy every non-null bundle entry into the reward data
                HashMap<String, Object> map = new HashMap<>();
                // If reading the bundle throws partway, the entries copied so far are still sent
                // with the reward.
                if (bundle != null) {
                    try {
                        for (String key : bundle.keySet()) {
                            Object value = bundle.get(key);
                            if (value != null) {
                                map.put(key, value);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                callVideoAdRewardWithData(rewardValid, map);
            }
        };
        // Older SDK builds lack this setter; the lookup then throws, a warning is logged, and
        // loading goes on without play-again callbacks.
        try {
            Method validateSdkMethod = rewardVideoAd.getClass().getMethod("setRewardPlayAgainInteractionListener", TTRewardVideoAd.RewardAdInteractionListener.class);
            if (validateSdkMethod != null) {
                validateSdkMethod.invoke(rewardVideoAd, ldInteractionListener);
                LogFactory.getLogger().i(TAG, () -> playAgainInteractionSetLog());
            }
        } catch (Exception e) {
            LogFactory.getLogger().w(TAG, () -> playAgainUnsupportedLog());
        }

        // startDownload belongs to this listener instance, so each loaded ad reports
        // callVideoAdDownload only on its first onDownloadActive, however many progress events
        // follow.
        TTAppDownloadListener tTAppDownloadListener = new TTAppDownloadListener() {
            private boolean startDownload = false;

            @Override
            public void onIdle() {
                //空闲
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                //下载中
                if (!startDownload) {
                    LogFactory.getLogger().i(TAG, () -> downloadActiveText());
                    startDownload = true;
                    callVideoAdDownload();
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                //下载暂停
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                //下载失败
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                //下载完成
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                //安装
            }
        };

        rewardVideoAd.setDownloadListener(tTAppDownloadListener);

        // Bidding type 1 reports the SDK's "price" extra as the bid, or "0" when the map or entry
        // is missing; e.g. a price of 12.5 is sent as "12.5".
        if (getBiddingType() == 1) {
            Map<String, Object> mediaExtraInfo = ttRewardVideoAd.getMediaExtraInfo();
            String price = "0";
            if (mediaExtraInfo != null) {
                Object value = mediaExtraInfo.get("price");
                if (value != null) {
                    price = String.valueOf(value);
                }
            }

            callLoadBiddingSuccess(new BidPrice(price));
        }

        // Fill type 1 reports success as soon as the ad object arrives; fill type 0 waits for
        // onRewardVideoCached; any other value is reported by neither.
        if (getFillType() == 1 ) {
            LogFactory.getLogger().i(TAG, () -> rewardVideoAdLoadCallbackLog());
            callLoadSuccess();
        }
    }

    /**
     * The parameter shadows the field and is not read; the ad was already stored in
     * onRewardVideoAdLoad.
     */
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        LogFactory.getLogger().i(TAG, () -> rewardVideoCachedLog());

        if (getFillType() == 0 ) {
            LogFactory.getLogger().i(TAG, () -> rewardVideoCachedLoadSuccessLog());
            callLoadSuccess();
        }
    }

    @Override
    public void onRewardVideoCached() {
        LogFactory.getLogger().i(TAG, () -> rewardVideoCachedMessageLog());
    }

    @Override
    public void showAd(final Activity activity, HashMap<String, String> map, Map<String, Object> ecpm) {
        try {
            LogFactory.getLogger().i(TAG, () -> showAdLog());
            TTRewardVideoAd ad = ttRewardVideoAd;
            // An expired or missing ad produces a not-ready play error and no show.
            if (!isReady() || ad == null) {
                TBError tbError = TBError.ERROR_ADN_NOT_READY.copy();
                callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
                return;
            }
            // The auto-close flag changes only when the key is present; otherwise the value from
            // the previous show stays in force.
            if (ecpm.containsKey("auto_close_callback")) {
                enableAutoClose = "1".equals(ecpm.get("auto_close_callback"));
            }
            // In bidding type 1 the framework's eCpm string is passed to the SDK as the price,
            // e.g. "35.2" becomes 35.2; a non-numeric value throws and is reported by the catch
            // below.
            if (getBiddingType() == 1) {
                Object value = ecpm.get("eCpm");
                if (value != null) {
                    String bid = (String) value;
                    ad.setPrice(Double.parseDouble(bid));
                }
            }
            // State is reset before the show call, so callbacks fired during the show see a fresh
            // show, and activities left from an earlier show cannot delay the auto close.
            isShown = true;
            callClosed = false;
            activityRefArray.clear();
            ad.showRewardVideoAd(activity);
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            TBError tbError = TBError.ERROR_ADN_SHOW.copy();
            tbError.setInternalCode(163);
            tbError.setMessage(tbError.getMessage() + "; 渠道展示崩溃异常");
            tbError.setInternalMsg(e.getMessage());
            callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), String.valueOf(tbError.getInternalCode()), tbError.getMessage()));
        }
    }

    @Override
    public void onAdShow() {
        LogFactory.getLogger().i(TAG, () -> adShowLog());
        callVideoAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        LogFactory.getLogger().i(TAG, () -> adVideoBarClickLog());
        callVideoAdClick();
    }

    @Override
    public void onAdClose() {
        LogFactory.getLogger().i(TAG, () -> adCloseLog());
        // Reports the close only for a show that has not been closed yet; destroyAd or onDestroy
        // may already have reported it.
        if (isShown) {
            if (!callClosed) {
                isShown = false;
                callClosed = true;
                callVideoAdClosed();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        LogFactory.getLogger().i(TAG, () -> videoCompleteLog());
        callVideoAdPlayComplete();
    }

    /**
     * No SDK error code is available here, so a generic show error with a fixed Chinese message
     * about a show crash is reported.
     */
    @Override
    public void onVideoError() {
        LogFactory.getLogger().i(TAG, () -> videoErrorLog());
        TBError tbError = TBError.ERROR_ADN_SHOW.copy();
        tbError.setMessage(tbError.getMessage() + "; 渠道展示崩溃异常");
        callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
    }

    /**
     * Verification results are turned into a reward bundle: i1 goes under the error code key and
     * s1 under the error message key, with reward type 0, so one path builds all reward data.
     */
    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
        LogFactory.getLogger().i(TAG, () -> rewardVerifyLog(b, i, s1));
        Bundle bundle = new Bundle();
        bundle.putInt("reward_extra_key_error_code", i1);
        bundle.putString("reward_extra_key_error_msg", s1);
        onRewardArrived(b, 0, bundle);
    }

    /**
     * With a bundle, the reward carries the server-verify flag, error code, message and, if
     * present, transId. Without a bundle, or if reading it throws, only the validity flag is
     * reported.
     */
    @Override
    public void onRewardArrived(boolean rewardValid, int rewardType, Bundle rewardBundle) {
        LogFactory.getLogger().i(TAG, () -> rewardArrivedLog(rewardBundle));
        try {
            if (rewardBundle != null) {
                boolean isServiceVerify = false;
                if (rewardBundle.containsKey("reward_extra_key_is_server_verify")) {
                    isServiceVerify = rewardBundle.getBoolean("reward_extra_key_is_server_verify");
                }
                // When both verify keys are present, this second key wins.
                if (rewardBundle.containsKey("isGroMoreServerSideVerify")) {
                    isServiceVerify = rewardBundle.getBoolean("isGroMoreServerSideVerify");
                }
                // getInt returns 0 for a missing code, and getString returns null for a missing
                // message.
                int code = rewardBundle.getInt("reward_extra_key_error_code");
                String msg = rewardBundle.getString("reward_extra_key_error_msg");

                HashMap<String, Object> map = new HashMap<>();
                if (rewardBundle.containsKey("transId")) {
                    String transId = rewardBundle.getString("transId");
                    map.put("transId", transId);
                    LogFactory.getLogger().i(TAG, () -> groRewardLog(transId, rewardBundle));
                }
                map.put("rewardVerify", isServiceVerify);
                map.put("errorCode", code);
                map.put("errorMsg", msg);
                callVideoAdRewardWithData(rewardValid, map);
            } else {
                callVideoAdReward(rewardValid);
            }
        } catch (Exception ignored) {
            callVideoAdReward(rewardValid);
        }
    }

    @Override
    public void onSkippedVideo() {
        LogFactory.getLogger().i(TAG, () -> skippedVideoLog());
        callVideoAdSkipped();
    }

    /**
     * Only the SDK's generated proxy activities created while an auto-close show is running are
     * tracked; other activities are ignored.
     */
    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        try {
            if (enableAutoClose) {
                if (isShown && ((activity instanceof GenerateProxyActivity) || (activity instanceof GenerateProxyAppCompatActivity))) {
                    LogFactory.getLogger().i(TAG, () -> onCreateLog(activity));
                    activityRefArray.add(new WeakReference<>(activity));
                }
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        try {
            if (enableAutoClose) {
                // Any proxy activity destroyed while the list is empty also closes an open show,
                // even if onCreate never recorded it.
                if ((activity instanceof GenerateProxyActivity) || (activity instanceof GenerateProxyAppCompatActivity)) {
                    Iterator<WeakReference<Activity>> iterator = activityRefArray.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<Activity> next = iterator.next();
                        Activity actInner = next.get();
                        // Comparing against the passed activity means a reference whose activity
                        // has already been collected never matches and stays in the list.
                        if (activity.equals(actInner)) {
                            LogFactory.getLogger().i(TAG, () -> onDestroyLog(activity));
                            iterator.remove();
                            break;
                        }
                    }
                    if (activityRefArray.isEmpty()) {
                        if (isShown && !callClosed) {
                            isShown = false;
                            callClosed = true;
                            callVideoAdClosed();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
        // The base class is notified after the close decision, whether or not the tracking above
        // threw.
        super.onDestroy(activity);
    }

    /**
     * Builders of log text, passed to the logger as suppliers; the ones below that read instance
     * state show the current placement, bidding type or bidding response.
     */
    public static String rewardArrivedLog(Bundle bundle) {
        return "onRewardArrived:" + bundle;
    }

    public static String onCreateLog(Activity activity) {
        return "onCreate: " + activity;
    }

    public static String onDestroyLog(Activity activity) {
        return " onDestroy: remove " + activity;
    }

    static String playAgainRewardVerifyText(boolean b, int i1, String s1) {
        return " playAgain onRewardVerify:" + b + ":" + i1 + ":" + s1;
    }

    static String playAgainVideoCompleteLog() {
        return "---playAgain onVideoComplete";
    }

    static String playAgainSkippedVideoLog() {
        return "---playAgain onSkippedVideo";
    }

    private static String groRewardLog(String transId, Bundle bundle) {
        return "GroRew: " + transId + " " + bundle;
    }

    static String playAgainAdShowLog() {
        return "---playAgain onAdShow";
    }

    private static String videoErrorLog() {
        return "onVideoError";
    }

    private static String videoCompleteLog() {
        return "onVideoComplete";
    }

    private static String adVideoBarClickLog() {
        return "onAdVideoBarClick";
    }

    private static String adShowLog() {
        return "onAdShow";
    }

    static String downloadActiveText() {
        return "onDownloadActive";
    }

    private static String skippedVideoLog() {
        return "onSkippedVideo";
    }

    private static String rewardVideoCachedLog() {
        return "onRewardVideoCached";
    }

    private static String rewardVideoCachedLoadSuccessLog() {
        return "onRewardVideoCached callLoadSuccess";
    }

    private static String rewardVideoAdLoadCallbackLog() {
        return "onRewardVideoAdLoad callLoadSuccess";
    }

    private static String adCloseLog() {
        return "onAdClose";
    }

    private static String rewardVerifyLog(boolean b, int i, String s1) {
        return "onRewardVerify:" + b + ":" + i + ":" + s1;
    }

    private static String rewardVideoAdLoadLog() {
        return "onRewardVideoAdLoad";
    }

    private static String playAgainUnsupportedLog() {
        return "----setRewardPlayAgainInteractionListener not supported in this SDKVersion";
    }

    public static String playAgainInteractionSetLog() {
        return "----setRewardPlayAgainInteractionListener called via reflection";
    }

    private static String rewardVideoCachedMessageLog() {
        return "onRewardVideoCached";
    }

    private static String errorLog(int i, String s) {
        return "onError " + i + ":" + s;
    }

    static String playAgainVideoErrorLog() {
        return "----playAgain onVideoError";
    }

    private static String bidResultLog(WMBidResult result) {
        return "notifyBiddingResult: " + result.isWin + ":" + result.winEcpm;
    }

    static String playAgainVideoBarClickLog() {
        return "---playAgain onAdVideoBarClick";
    }

    static String playAgainAdCloseLog() {
        return "----playAgain onAdClose";
    }

    /**
     * The whole header-bidding response string goes into the log line.
     */
    public String bidResponseLoadLog() {
        return "load Server bidding " + getHbResponseStr();
    }

    private static String unsupportedMediationSlotLog() {
        return "not support setMediationAdSlot method";
    }

    static String playAgainVideoErrorMessageLog() {
        return "----playAgain onVideoError";
    }

    public String bidTypeLoadLog() {
        return "load Server getBiddingType " + getBiddingType();
    }

    static String playAgainRewardArrivedText(boolean rewardValid) {
        return "---playAgain onRewardArrived:" + rewardValid;
    }

    public String loadAdPlacementLog() {
        return "loadAd: " + placementId;
    }

    public String showAdLog() {
        return "showAd: " + placementId;
    }
}
