/*
 * Drives a com.qq.e RewardVideoAD for the mediation framework's reward adapter contract. loadAd
 * builds the SDK ad with this object as its listener and starts the load, and showAd checks
 * readiness and repeat display before showing it. The SDK listener callbacks forward load,
 * exposure, reward, click, completion, error and close events to the framework's call methods. The
 * isShown and callClosed flags let close be reported at most once, whether it comes from
 * onADClose, from onDestroy of the tracked ad activities, or from destroyAd when auto close is on.
 * callReady decides whether onError counts as a load failure or a play error.
 */
package com.velrilio.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obbezo.sdk.common.json.JSONSerializer;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomRewardAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RewardAdAdapter extends WMCustomRewardAdapter implements RewardVideoADListener {

    private static final String TAG = "gdt.RewardAdAdapter";
    private final String gdtNamePrefix = "com.qq.e.ads";
    /**
     * Weak references to SDK ad activities opened during an auto-close show. onDestroy reports
     * close once the list has emptied.
     */
    private final ArrayList<WeakReference<Activity>> activityRefArray = new ArrayList<>();
    private String placementId;
    private RewardVideoAD gdtRewardVideoAd;
    /**
     * Set from the auto_close_callback setting in showAd. It enables activity tracking and lets
     * destroyAd report a pending close.
     */
    private boolean enableAutoClose;
    /**
     * isShown and callClosed work as a pair: showAd sets them to true and false, and whichever
     * close path runs first flips both, which blocks the other paths.
     */
    private boolean isShown;
    private boolean callClosed;
    /**
     * True from onADLoad until the next loadAd or destroyAd, and used by onError to tell show
     * errors apart from load errors.
     */
    private boolean callReady;
    /**
     * Holds the last reward payload so getRewardExtraOption can read its transId.
     */
    private Map<String, Object> rewardMap;
    private boolean showDownloadDialog;

    public String loadAdLog() {
        return new StringBuilder().append("loadAd: ").append(placementId).toString();
    }

    private static String notifyBiddingResultLog(WMBidResult result) {
        return new StringBuilder().append("notifyBiddingResult: ").append(result.isWin).append(":").append(result.winEcpm).toString();
    }

    private static String onADClickLog() {
        return new StringBuilder().append("onADClick").toString();
    }

    private static String onADCloseLog() {
        return new StringBuilder().append("onADClose").toString();
    }

    private static String onADExposeLog() {
        return new StringBuilder().append("onADExpose").toString();
    }

    private static String onADLoadLog() {
        return new StringBuilder().append("onADLoad").toString();
    }

    private static String onADShowLog() {
        return new StringBuilder().append("onADShow").toString();
    }

    private static String onCreateLog(Activity activity) {
        return new StringBuilder().append("onCreate: ").append(activity).toString();
    }

    private static String onDestroyLog(Activity activity) {
        return new StringBuilder().append(" onDestroy: remove ").append(activity).toString();
    }

    private static String onErrorLog(AdError adError) {
        StringBuilder builder = new StringBuilder();
        if (adError == null) {
            builder.append("onError: ").append("null");
        } else {
            builder.append("onError: ").append(adError);
        }
        return builder.toString();
    }

    private static String onRewardLog(Map<String, Object> map) {
        return new StringBuilder().append("onReward: ").append(map).toString();
    }

    private static String onVideoCachedLog() {
        return new StringBuilder().append("onVideoCached").toString();
    }

    private static String onVideoCompleteLog() {
        return new StringBuilder().append("onVideoComplete").toString();
    }

    public String showAdLog() {
        return new StringBuilder().append("showAd: ").append(placementId).toString();
    }

    @Override
    public void loadAd(Context activity, Map<String, Object> customNetworkSettings, Map<String, Object> info) {
        try {
            // A non-String value or a null info map throws, and the outer catch reports it as load
            // failure 142.
            placementId = (String) info.get("placementId");
            LogFactory.getLogger().i(TAG, () -> loadAdLog());
            callReady = false;
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(new StringBuilder().append(error.getMessage()).append(": ").append("传入的渠道代码位等参数为空").toString());
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }
            Object showDownload = info.get("showDownloadDialog");
            // True only when the value is present and equals the String "1". An Integer 1 would
            // not match.
            if (!(showDownload == null || !showDownload.equals("1"))) {
                showDownloadDialog = true;
            }
            boolean volumeOn;
            Object autoPlay = info.get("autoPlayMuted");
            // volumeOn is true only for the String "0". A missing key or any other value gives
            // false.
            if (autoPlay != null && autoPlay.equals("0")) {
                volumeOn = true;
            } else {
                volumeOn = false;
            }
            // Only bidding type 0 passes getHbResponseStr() as an extra constructor argument.
            // Every other type uses the four-argument constructor.
            if (getBiddingType() == 0) {
                gdtRewardVideoAd = new RewardVideoAD(activity, placementId, this, volumeOn, getHbResponseStr());
            } else {
                gdtRewardVideoAd = new RewardVideoAD(activity, placementId, this, volumeOn);
            }
            LoadAdParams params = GdtUtil.getLoadAdParams(getClass(), info);
            if (params != null) {
                gdtRewardVideoAd.setLoadAdParams(params);
            }
            // This block has its own try, so a failure while building the verification options,
            // including JSON serialization of the settings, does not stop the load. The user id is
            // always set, and custom data is set only when settings are present.
            try {
                ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
                builder.setUserId(getUserId());
                if (customNetworkSettings != null) {
                    builder.setCustomData(JSONSerializer.Serialize(customNetworkSettings));
                }
                gdtRewardVideoAd.setServerSideVerificationOptions(builder.build());
            } catch (Exception e) {
                if (LogFactory.getLogger().isDebug()) {
                    e.printStackTrace();
                }
            }
            // The outcome arrives through onADLoad or onError.
            gdtRewardVideoAd.loadAD();
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setInternalCode(142);
            StringBuilder builder = new StringBuilder();
            builder.append(error.getMessage());
            error.setMessage(builder.append(": ").append("调用三方 load 方法异常崩溃: ").append(e.getMessage()).toString());
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> deviceDirectInfo, Map<String, Object> customNetworkSettings) {
        try {
            LogFactory.getLogger().i(TAG, () -> showAdLog());
            // A null settings map throws here and is reported as show error 163. When the key is
            // absent, enableAutoClose keeps its earlier value.
            if (customNetworkSettings.containsKey("auto_close_callback")) {
                enableAutoClose = "1".equals(customNetworkSettings.get("auto_close_callback"));
            }
            if (gdtRewardVideoAd == null || !isReady()) {
                TBError error = TBError.ERROR_ADN_NOT_READY;
                callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
                return;
            } else if (gdtRewardVideoAd.hasShown()) {
                TBError error = TBError.ERROR_SHOW_REPEAT;
                callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
                return;
            } else {
                int biddingType = getBiddingType();
                // For bidding types 0 and 1, the eCpm setting is parsed and passed to the SDK. A
                // parse failure is swallowed, so the show still goes ahead.
                if (biddingType == 0 || biddingType == 1) {
                    try {
                        Object eCpm = customNetworkSettings.get("eCpm");
                        if (eCpm != null) {
                            gdtRewardVideoAd.setBidECPM(NumberUtils.parseInt(eCpm));
                        }
                    } catch (Exception e) {
                        if (LogFactory.getLogger().isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // These flags are set before showAD so that onCreate, which needs isShown, can
            // register the ad activity. Clearing the list drops references left over from an
            // earlier show.
            isShown = true;
            callClosed = false;
            activityRefArray.clear();
            gdtRewardVideoAd.showAD(activity);
        } catch (Throwable e) {
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            error.setInternalCode(163);
            StringBuilder builder = new StringBuilder();
            builder.append(error.getMessage());
            error.setMessage(builder.append("; ").append("渠道展示崩溃异常").toString());
            error.setInternalMsg(e.getMessage());
            // The internal code goes out as the extra code string, for example "163", and the
            // exception message is kept as the internal message.
            callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), Integer.valueOf(error.getInternalCode()).toString(), error.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult result) {
        LogFactory.getLogger().i(TAG, () -> notifyBiddingResultLog(result));
        // If no ad has been loaded, or it has been destroyed, a null ad is passed on.
        AdapterProxy.notifyBiddingResult(result, gdtRewardVideoAd, this);
    }

    @Override
    public void destroyAd() {
        // With auto close on, a shown ad whose close was never reported gets one close callback
        // here before teardown.
        if (enableAutoClose && isShown && !callClosed) {
            isShown = false;
            callClosed = true;
            callVideoAdClosed();
        }
        callReady = false;
        super.destroyAd();
        if (gdtRewardVideoAd != null) {
            // The download confirm listener is detached before the reference is dropped, and
            // dropping it makes isReady false.
            gdtRewardVideoAd.setDownloadConfirmListener(null);
            gdtRewardVideoAd = null;
        }
    }

    @Override
    public boolean isReady() {
        return gdtRewardVideoAd != null && gdtRewardVideoAd.isValid();
    }

    @Override
    public Object getChannelObject() {
        return gdtRewardVideoAd;
    }

    @Override
    public Map<String, String> getBiddingToken(Context activity, Map<String, Object> customNetworkSettings, Map<String, Object> info) {
        return AdapterProxy.getBiddingToken(activity, customNetworkSettings, info);
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (gdtRewardVideoAd != null) {
            return AdapterProxy.getRequestId(gdtRewardVideoAd.getExtraInfo());
        } else {
            return super.getMediaExtraOption();
        }
    }

    @Override
    public void onADLoad() {
        LogFactory.getLogger().i(TAG, () -> onADLoadLog());
        // Setting callReady first means any onError that comes after this is treated as a play
        // error.
        callReady = true;
        // The download confirm listener is attached only when showDownloadDialog was requested at
        // load.
        if (!(gdtRewardVideoAd == null || !showDownloadDialog)) {
            gdtRewardVideoAd.setDownloadConfirmListener(AdapterProxy.DOWNLOAD_CONFIRM_LISTENER);
        }
        // For bidding type 1, the SDK eCPM becomes the bid price: an eCPM of 1200 gives BidPrice
        // "1200". callLoadSuccess follows for every type.
        if (!(gdtRewardVideoAd == null || getBiddingType() != 1)) {
            int eCPM = gdtRewardVideoAd.getECPM();
            BidPrice bidPrice = new BidPrice(String.valueOf(eCPM));
            callLoadBiddingSuccess(bidPrice);
        }
        callLoadSuccess();
    }

    @Override
    public void onVideoCached() {
        LogFactory.getLogger().i(TAG, () -> onVideoCachedLog());
    }

    @Override
    public void onADShow() {
        LogFactory.getLogger().i(TAG, () -> onADShowLog());
    }

    @Override
    public void onADExpose() {
        // The show callback fires on exposure. onADShow only logs.
        LogFactory.getLogger().i(TAG, () -> onADExposeLog());
        callVideoAdShow();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        LogFactory.getLogger().i(TAG, () -> onRewardLog(map));
        rewardMap = map;
        // The payload is stored before forwarding so getRewardExtraOption can read it later.
        callVideoAdRewardWithData(true, map);
    }

    @Override
    public void onADClick() {
        LogFactory.getLogger().i(TAG, () -> onADClickLog());
        callVideoAdClick();
    }

    @Override
    public void onADClose() {
        LogFactory.getLogger().i(TAG, () -> onADCloseLog());
        // This reports close only for an ad shown through showAd that has not yet reported close.
        // It then flips both flags so onDestroy and destroyAd do not report it again.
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
        LogFactory.getLogger().i(TAG, () -> onVideoCompleteLog());
        callVideoAdPlayComplete();
    }

    @Override
    public void onError(AdError errorTB) {
        LogFactory.getLogger().i(TAG, () -> onErrorLog(errorTB));
        // After a successful load, errors become play errors. An error with code 100 and message
        // "m" produces the suffix "; onError: 100; m", with the extra code taken from
        // AdapterProxy.getDetailCode. A null error produces "; onError" and an empty code.
        if (callReady) {
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            StringBuilder builder = new StringBuilder();
            builder.append(error.getMessage());
            String errorMsg;
            String code;
            if (errorTB == null) {
                errorMsg = "; onError";
                code = "";
            } else {
                errorMsg = String.format("; onError: %d; %s", errorTB.getErrorCode(), errorTB.getErrorMsg());
                code = AdapterProxy.getDetailCode(errorTB.getErrorMsg());
            }
            builder.append(errorMsg);
            error.setMessage(builder.toString());
            callVideoAdPlayError(new WMAdapterError(error.getErrorCode(), code, error.getMessage()));
            return;
        }
        // Before a load has succeeded, a null error is reported as the generic ERROR_ADN_LOAD, and
        // otherwise the SDK's own code and message are used.
        if (errorTB == null) {
            TBError error = TBError.ERROR_ADN_LOAD;
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getMessage()));
            return;
        }
        callLoadFail(new WMAdapterError(errorTB.getErrorCode(), errorTB.getErrorMsg()));
    }

    @Override
    public Map<String, Object> getRewardExtraOption() {
        // The reward transId is copied under the key trans_id. The method returns null when no
        // reward has arrived or when the reward has no transId.
        if (rewardMap != null) {
            Object value = rewardMap.get("transId");
            if (value != null) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("trans_id", value);
                return map;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // An activity is recorded only while an auto-close show is active, and only when it is an
        // ADActivity whose class name is in the SDK package.
        if (enableAutoClose && isShown) {
            if (activity instanceof ADActivity) {
                if (activity.getClass().getName().startsWith("com.qq.e.ads")) {
                    LogFactory.getLogger().i(TAG, () -> onCreateLog(activity));
                    activityRefArray.add(new WeakReference<Activity>(activity));
                }
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        try {
            if (enableAutoClose && (activity instanceof ADActivity)) {
                if (activity.getClass().getName().startsWith(gdtNamePrefix)) {
                    Iterator<WeakReference<Activity>> iterator = activityRefArray.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<Activity> reference = iterator.next();
                        // Only the first reference to this activity is removed.
                        if (activity.equals(reference.get())) {
                            LogFactory.getLogger().i(TAG, () -> onDestroyLog(activity));
                            iterator.remove();
                            break;
                        }
                    }
                    // The list is also empty when no activity was ever registered, so destroying
                    // any matching SDK activity then reports close, still at most once.
                    if (activityRefArray.isEmpty()) {
                        if (isShown) {
                            if (!callClosed) {
                                isShown = false;
                                callClosed = true;
                                callVideoAdClosed();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are swallowed so that super.onDestroy still runs.
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
        super.onDestroy(activity);
    }
}
