/*
 * Adapts a full-screen video ad from the ad network SDK to the mediation layer's interstitial
 * contract. loadAd builds a slot from serverExtra and passes this object as the load listener; the
 * load and cache callbacks store the ad and report success according to the bidding and fill
 * types. showAd then plays the ad with this object as the interaction listener. The isShown and
 * callClosed flags let the closed callback go out at most once per show, from whichever of
 * onAdClose, destroyAd or the destruction of the last tracked ad activity comes first.
 * notifyBiddingResult and showAd act on the stored ad, so they do nothing useful until a load has
 * succeeded.
 */
package com.velrilio.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.byazt.df.TTBaseVideoActivity;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.activity.GenerateProxyAppCompatActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InterstitialAdAdapter extends WMCustomInterstitialAdapter implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private static final String TAG = "gromore.InterstitialAdAdapter";

    private final String ttNamePrefix = "com.byte" + "dance";
    private String placementId;
    private TTFullScreenVideoAd ttFullScreenVideoAd;
    /**
     * Set true by showAd and cleared when the closed callback is sent; together with callClosed it
     * guards all three close paths.
     */
    private boolean isShown;
    /**
     * Written only when adExtra contains auto_close_callback, so without that key the value from
     * an earlier show is kept. It gates the close in destroyAd and all activity tracking.
     */
    private boolean enableAutoClose;
    // Ad activities opened while the ad is shown; when all are destroyed the close callback is sent
    private final ArrayList<WeakReference<Activity>> activityRefArray = new ArrayList<>();
    /**
     * Reset to false by each showAd; once true, later close paths in the same show do nothing.
     */
    private boolean callClosed;

    public String buildLoadAdLog() {
        return "loadAd: " + placementId;
    }

    private static String buildBiddingResultLog(WMBidResult result) {
        return "notifyBiddingResult: " + result.isWin + ":" + result.winEcpm;
    }

    public static String buildAdCloseLog() { return "onAdClose"; }

    public static String buildAdShowLog() {
        return "onAdShow";
    }

    public static String buildVideoBarClickLog() {
        return "onAdVideoBarClick";
    }

    public static String buildCreateLog(Activity activity) {
        return "onCreate: " + activity;
    }

    public static String buildDestroyLog(Activity activity) {
        return " onDestroy: remove " + activity;
    }

    private static String buildErrorLog(int i, String str) {
        return "onError: " + i + "; " + str;
    }

    private static String buildFullScreenLoadLog(TTFullScreenVideoAd ad) {
        return "onFullScreenVideoAdLoad: " + ad;
    }

    private static String buildFullScreenLoadSuccessLog() {
        return "onFullScreenVideoAdLoad callLoadSuccess";
    }

    private static String buildFullScreenCachedSuccessLog() {
        return "onFullScreenVideoCached callLoadSuccess";
    }

    public static String buildFullScreenCachedLog() {
        return "onFullScreenVideoCached";
    }

    private static String buildFullScreenCachedAdLog(TTFullScreenVideoAd ad) {
        return "onFullScreenVideoCached: " + ad;
    }

    public static String buildSkippedVideoLog() {
        return "onSkippedVideo";
    }

    public static String buildVideoCompleteLog() {
        return "onVideoComplete";
    }

    // The short names ProviderDispatcher's log kinds 15, 17, 20, 22, 25 and 28 call.
    public static String n() {
        return buildAdShowLog();
    }

    public static String A() {
        return buildVideoBarClickLog();
    }

    public static String z() {
        return buildAdCloseLog();
    }

    public static String l() {
        return buildVideoCompleteLog();
    }

    public static String u() {
        return buildSkippedVideoLog();
    }

    public static String y() {
        return buildFullScreenCachedLog();
    }

    public String buildShowAdLog() {
        return "showAd: " + placementId;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // The request-id map built from the ad's media extra info is merged with the common extra
        // options. Because putAll runs second, a key present in both maps takes the value from
        // extraOption. Without a loaded ad the base class result is returned.
        TTFullScreenVideoAd videoAd = this.ttFullScreenVideoAd;
        if (videoAd != null) {
            Map<String, Object> extraOption = AdapterProxy.getExtraOption();
            Map<String, Object> requestId = AdapterProxy.getRequestId(videoAd.getMediaExtraInfo());
            if (requestId != null) {
                requestId.putAll(extraOption);
                return requestId;
            }
            return extraOption;
        }
        return super.getMediaExtraOption();
    }

    @Override
    public void destroyAd() {
        // The close is reported here only in auto-close mode and only for a show that has not
        // closed yet, for example when the host tears the adapter down while the ad is still open.
        if (enableAutoClose) {
            if (isShown && !callClosed) {
                isShown = false;
                callClosed = true;
                callVideoAdClosed();
            }
        }
        super.destroyAd();
        // Dropping the ad makes isReady false, so a later showAd reports a not-ready play error.
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }

    @Override
    public boolean isReady() {
        return ttFullScreenVideoAd != null;
    }

    @Override
    public Object getChannelObject() {
        return ttFullScreenVideoAd;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // A non-String value throws ClassCastException, and a null serverExtra throws
            // NullPointerException; both land in the catch below with internal code 142.
            placementId = (String) serverExtra.get("placementId");
            LogFactory.getLogger().i(TAG, () -> buildLoadAdLog());
            // A null or empty placement id fails with internal code 141 before any SDK call is
            // made.
            if (TextUtils.isEmpty(placementId)) {
                TBError tbError = TBError.ERROR_ADN_LOAD.copy();
                tbError.setInternalCode(141);
                tbError.setMessage(tbError.getMessage()
                        + ": \u4f20\u5165\u7684\u6e20\u9053\u4ee3\u7801\u4f4d\u7b49\u53c2\u6570\u4e3a\u7a7a");
                callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
                return;
            }
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(placementId)
                    .setSupportDeepLink(true)
                    .setUserID("");

            // Only a missing value, an empty String or the String "0" requests the 500x500 express
            // size; "1" or an Integer 0 skips it, because equals compares against String literals.
            Object tpl = serverExtra.get("templateType");
            if (tpl == null || tpl.equals("") || tpl.equals("0")) {
                adSlotBuilder.setExpressViewAcceptedSize(500, 500);
            }

            // Bidding type 0 attaches the bid response string held by the base class to the slot.
            if (getBiddingType() == 0) {
                adSlotBuilder.withBid(getHbResponseStr());
            }
            AdSlot adSlot = adSlotBuilder.build();
            MediationAdSlot mediationAdSlot =
                    new MediationAdSlot.Builder()
                            .setExtraObject("show_adn_load_error_detail", true)
                            .build();
            adSlotBuilder.setMediationAdSlot(mediationAdSlot);
            // The result arrives through onFullScreenVideoAdLoad or onError on this object.
            ttAdNative.loadFullScreenVideoAd(adSlot, this);
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            final TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(142);
            tbError.setMessage(new StringBuilder().append(tbError.getMessage()).append(": \u8c03\u7528\u4e09\u65b9 load \u65b9\u6cd5\u5f02\u5e38\u5d29\u6e83: ").append(e.getMessage()).toString());
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult winParam) {
        LogFactory.getLogger().i(TAG, () -> buildBiddingResultLog(winParam));
        try {
            // The full-screen ad is used through its client bidding interface. Without a loaded ad
            // or a result, no report is sent.
            TTClientBidding clientBidding = this.ttFullScreenVideoAd;
            if (clientBidding != null && winParam != null) {
                if (winParam.isWin) {
                    // A win reports the parsed lossEcpm, or null when it is absent. A malformed
                    // number throws inside the try and is only printed in debug mode.
                    clientBidding.win(winParam.lossEcpm != null ? Double.parseDouble(winParam.lossEcpm) : null);
                } else {
                    // A loss reports the winning price, for example "12.5" parsed to 12.5,
                    // together with the loss reason and winning channel mapped by AdapterProxy.
                    clientBidding.loss(Double.parseDouble(winParam.winEcpm),
                            AdapterProxy.getTTReason(winParam.loseReason),
                            AdapterProxy.getTTChannel(winParam.adn));
                }
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        LogFactory.getLogger().i(TAG, () -> buildFullScreenLoadLog(ad));
        // A null ad fails the load with internal code 143.
        if (ad == null) {
            final TBError tbError = TBError.ERROR_ADN_LOAD.copy();
            tbError.setInternalCode(143);
            tbError.setMessage(new StringBuilder().append(tbError.getMessage()).append(": \u52a0\u8f7d\u56de\u8c03\u7684\u53c2\u6570\u5e7f\u544a\u5bf9\u8c61/\u5217\u8868\u4e3a\u7a7a").toString());
            callLoadFail(new WMAdapterError(tbError.getErrorCode(), tbError.getExtraErrorCode(), tbError.getMessage()));
            return;
        }
        // Once the ad is stored, isReady turns true and bidding reports can reach the SDK.
        this.ttFullScreenVideoAd = ad;
        ad.setFullScreenVideoAdInteractionListener(this);
        // All download events are ignored.
        ad.setDownloadListener(new TTAppDownloadListener() {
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
        // With bidding type 1, the price comes from AdapterProxy.getBestEcpm and is reported
        // before any load success.
        if (getBiddingType() == 1) {
            BidPrice bidPrice = new BidPrice(AdapterProxy.getBestEcpm(ad));
            callLoadBiddingSuccess(bidPrice);
        }
        // Fill type 1 reports success as soon as the ad loads, and fill type 0 waits for the
        // cached callback below. For any other fill type, neither path calls callLoadSuccess.
        if (getFillType() == 1) {
            LogFactory.getLogger().i(TAG, () -> buildFullScreenLoadSuccessLog());
            callLoadSuccess();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        LogFactory.getLogger().i(TAG, () -> buildFullScreenCachedLog());
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        LogFactory.getLogger().i(TAG, () -> buildFullScreenCachedAdLog(ad));
        // This is the success path for fill type 0. The no-argument cached callback above only
        // logs.
        if (getFillType() == 0) {
            LogFactory.getLogger().i(TAG, () -> buildFullScreenCachedSuccessLog());
            callLoadSuccess();
        }
    }

    @Override
    public void onAdShow() {
        LogFactory.getLogger().i(TAG, () -> buildAdShowLog());
        callVideoAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        LogFactory.getLogger().i(TAG, () -> buildVideoBarClickLog());
        callVideoAdClick();
    }

    @Override
    public void onAdClose() {
        LogFactory.getLogger().i(TAG, () -> buildAdCloseLog());
        // An SDK close that arrives after destroyAd or onDestroy has already reported the close is
        // dropped here.
        if (isShown && !callClosed) {
            isShown = false;
            callClosed = true;
            callVideoAdClosed();
        }
    }

    @Override
    public void onSkippedVideo() {
        LogFactory.getLogger().i(TAG, () -> buildSkippedVideoLog());
        callVideoAdSkipped();
    }

    @Override
    public void onVideoComplete() {
        LogFactory.getLogger().i(TAG, () -> buildVideoCompleteLog());
        callVideoAdPlayComplete();
    }

    @Override
    public void onError(int i, String str) {
        LogFactory.getLogger().i(TAG, () -> buildErrorLog(i, str));
        // The SDK error code is passed through unchanged, and the reason is derived from the
        // message by AdapterProxy.getReason.
        callLoadFail(new WMAdapterError(i, AdapterProxy.getReason(str), str));
    }


    @Override
    public void showAd(final Activity activity, HashMap<String, String> channelIds, final Map<String, Object> adExtra) {
        try {
            LogFactory.getLogger().i(TAG, () -> buildShowAdLog());
            // A local copy is taken so the ad cannot be nulled by destroyAd between the check and
            // the show call.
            final TTFullScreenVideoAd videoAd = ttFullScreenVideoAd;
            if (isReady() && videoAd != null) {
                // Only the String "1" enables auto close; any other value present under the key
                // disables it.
                if (adExtra.containsKey("auto_close_callback")) {
                    enableAutoClose = "1".equals(adExtra.get("auto_close_callback"));
                }
                if (getBiddingType() == 1) {
                    Object eCpm = adExtra.get("eCpm");
                    if (eCpm != null) {
                        // A non-String eCpm throws ClassCastException, and an unparsable one
                        // throws NumberFormatException; both are reported through the catch with
                        // internal code 163.
                        videoAd.setPrice(Double.parseDouble((String)eCpm));
                    }
                }
                // The flags and the activity list are reset before the SDK opens its activities,
                // so the onCreate calls made during this show see isShown true and start from an
                // empty list.
                isShown = true;
                callClosed = false;
                activityRefArray.clear();
                videoAd.showFullScreenVideoAd(activity);
            } else {
                // A not-ready show reports ERROR_ADN_NOT_READY without an internal code.
                final TBError tbError = TBError.ERROR_ADN_NOT_READY.copy();
                callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), tbError.getMessage()));
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            final TBError tbError = TBError.ERROR_ADN_SHOW.copy();
            tbError.setInternalCode(163);
            tbError.setMessage(new StringBuilder().append(tbError.getMessage()).append("; \u6e20\u9053\u5c55\u793a\u5d29\u6e83\u5f02\u5e38").toString());
            tbError.setInternalMsg(e.getMessage());
            // Unlike the not-ready path, this one passes the internal code as a string ("163") as
            // the extra error code.
            callVideoAdPlayError(new WMAdapterError(tbError.getErrorCode(), String.valueOf(tbError.getInternalCode()), tbError.getMessage()));
        }
    }


    @Override
    public void onCreate(final Activity activity) {
        super.onCreate(activity);
        // Activities are tracked only in auto-close mode and only while a show is open. Host
        // activities are ignored; only the three proxy and video activity types are tracked.
        if (!enableAutoClose) {
            return;
        }
        if (isShown) {
            if (activity instanceof GenerateProxyActivity ||
                    activity instanceof GenerateProxyAppCompatActivity ||
                    activity instanceof TTBaseVideoActivity) {
                LogFactory.getLogger().i(TAG, () -> buildCreateLog(activity));
                activityRefArray.add(new WeakReference<>(activity));
            }
        }
    }

    @Override
    public void onDestroy(final Activity activity) {
        super.onDestroy(activity);
        if (!enableAutoClose) {
            return;
        }
        // The destruction of unrelated activities never touches the list or the close state.
        if (!(activity instanceof GenerateProxyActivity ||
                activity instanceof GenerateProxyAppCompatActivity ||
                activity instanceof TTBaseVideoActivity)) {
            return;
        }
        // At most one entry is removed: the first whose referent equals the destroyed activity.
        Iterator<WeakReference<Activity>> iterator = activityRefArray.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> reference = iterator.next();
            Activity act = reference.get();
            if (activity.equals(act)) {
                LogFactory.getLogger().i(TAG, () -> buildDestroyLog(activity));
                iterator.remove();
                break;
            }
        }

        // The close is sent once no tracked activity remains. An ad activity that was never
        // tracked, destroyed while the list is empty during an open show, also triggers it.
        if (activityRefArray.isEmpty()) {
            if (isShown && !callClosed) {
                isShown = false;
                callClosed = true;
                callVideoAdClosed();
            }
        }
    }
}
