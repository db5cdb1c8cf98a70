/*
 * Connects the mediation layer to TTAdSdk. initializeADN builds a TTAdConfig from the WindMillAd
 * settings and either reports success at once or starts the SDK and waits for
 * AdapterProxyInitCallback. The built config is kept in ttAdConfig, and notifyPrivacyStatusChange
 * later rewrites its personalization data, so that method does nothing before a build. The
 * controller field is set during init and read on every privacy query by
 * AdapterProxyCustomController and AdapterProxyMediationPrivacyConfig. The static helpers turn bid
 * results into TTAdSdk win or loss calls, fetch bidding tokens, pull reason digits out of messages
 * and wrap request ids, independent of any instance.
 */
package com.velrilio.csj;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BidResultLazyMessage;
import unnamed.BooleanLogSupplier;
import unnamed.CommonUtils4;
import unnamed.ExceptionMessageSupplier;
import unnamed.LazyAdapterValue;
import unnamed.PermissionRequestHandler;
import unnamed.WindowInsetsHandler;

public class AdapterProxy extends WMCustomAdapterProxy {
    /**
     * The sibling classes in this package log under the same string as a literal.
     */
    private static final String TAG = "csj.AdapterProxy";
    /**
     * Null until initializeADN reaches builder.build(). It is replaced on every init call,
     * including when the SDK is already ready.
     */
    private TTAdConfig ttAdConfig;
    /**
     * Package-private so the custom controller classes can read it through their proxy reference.
     * It is only assigned when WindMillAd's config carries a custom controller; otherwise it keeps
     * its previous value, and while it is null those classes fall back to TTCustomController
     * defaults.
     */
    WMCustomController controller;

    @Override
    public String getNetworkSdkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public int getAdapterSdkVersion() {
        return 50000;
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {
        try {
            // Without a built config there is nothing to update, so a privacy change before init
            // is dropped rather than remembered.
            if (ttAdConfig != null) {
                LogFactory.getDebugger().d(TAG, new WindowInsetsHandler(3));
                String data = null;
                if (WindMillAd.sharedAds().isPersonalizedAdvertisingOn()) {
                    // The same personal_ads_type JSON that initializeADN builds: value 1 when
                    // personalized ads are on, 0 when off.
                    data = "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]";
                } else {
                    data = "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]";
                }
                // Only the data entry is replaced; the other settings of the stored config are
                // pushed to TTAdSdk unchanged.
                ttAdConfig.setData(data);
                TTAdSdk.updateAdConfig(ttAdConfig);
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
            // Failures are logged and swallowed, so a caller never sees an exception from this
            // method.
            LogFactory.getLogger().e(TAG, new ExceptionMessageSupplier(e, 4));
        }
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> localExtra) {
        try {
            // A null localExtra or a non-String appId throws here, and the outer catch turns that
            // into an init failure.
            String appId = (String) localExtra.get("appId");

            Object useMediationObj = localExtra.get("useMediation");
            boolean useMediation = false;
            if (useMediationObj != null) {
                // A non-Boolean value fails the cast and also ends in the outer catch; a missing
                // key keeps useMediation false.
                useMediation = (boolean) useMediationObj;
            }

            LogFactory.getDebugger().d(TAG, new WindowInsetsHandler(10));
            if (
            TextUtils.isEmpty(appId)) {
                TBError adnInitError = TBError.ERROR_ADN_INIT.copy(); // 指明渠道
                adnInitError.setMessage(adnInitError.getMessage() + "; 渠道AppId为空"); // 渠道初始化问题
                callInitFail(adnInitError.getErrorCode(), adnInitError.getMessage()); // 初始化失败回调
                return;
            }

            // 获取当前应用的名称
            String appName = "unknown";
            // Any failure to read the label, including a label that is a CharSequence but not a
            // String, leaves appName as "unknown" and does not stop init.
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(
                                context.getPackageName(),
                                0
                        );
                appName = (String) packageManager
                        .getApplicationLabel(
                                applicationInfo
                        );
            } catch (Throwable e) {
            }

            // Starts as value 0 and switches to value 1 only when personalized ads are on.
            String data = "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]";
            LogFactory.getDebugger().d(TAG, new WindowInsetsHandler(13));
            if (WindMillAd.sharedAds().isPersonalizedAdvertisingOn()) {
                data = "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]";
            }
            WMAdConfig wmAdConfig = WindMillAd.sharedAds().getAdConfig();
            // Both the config and its custom controller must be non-null; otherwise controller is
            // left as it was.
            if (wmAdConfig != null && wmAdConfig.getCustomController() != null) {
                controller = wmAdConfig.getCustomController();
            }

            TTAdConfig.Builder builder = new TTAdConfig.Builder();

            final int userAge = WindMillAd.sharedAds().getUserAge();
            final boolean isAdult = WindMillAd.sharedAds().isAdult();
            final boolean isSupportMultiProcess = WindMillAd.sharedAds().isSupportMultiProcess();
            LogFactory.getDebugger().d(TAG, new LazyAdapterValue(userAge, 1, isAdult, isSupportMultiProcess));

            // An adult flag or age 18 and up gives group 0, ages 15 to 17 give group 1, and
            // anything lower gives group 2. For example, isAdult false with userAge 16 gives 1,
            // and with userAge 0 gives 2.
            if (isAdult) {
                builder.setAgeGroup(0);
            } else if (userAge >= 18) {
                builder.setAgeGroup(0);
            } else if (userAge >= 15) {
                builder.setAgeGroup(1);
            } else {
                builder.setAgeGroup(2);
            }

            builder
                    .titleBarTheme(1)
                    .data(data)
                    .allowShowNotify(true)
                    .directDownloadNetworkType(4, 6, 5, 3, 2, 1);
            builder
                    .appId(appId)
                    .appName(appName)
                    .supportMultiProcess(isSupportMultiProcess)
                    .customController(new AdapterProxyCustomController(this));
            // Called reflectively so a builder class without useMediation(boolean) still works. If
            // the lookup or call fails, it is only logged and init continues without that setting.
            try {
                builder
                        .getClass()
                        .getMethod("useMediation", new Class[]{boolean.class})
                        .invoke(builder, useMediation);
                LogFactory.getDebugger().d(TAG, new BooleanLogSupplier(useMediation, 2));
            } catch (Throwable e) {
                LogFactory.getLogger().e(TAG, new WindowInsetsHandler(16));
                if (LogFactory.getLogger().isDebug()) {
                    e.printStackTrace();
                }
            }

            // The hook receives the builder before build(), so anything it sets ends up in
            // ttAdConfig.
            callInitBefore(builder);
            ttAdConfig = builder.build();
            // If the SDK is already ready, success is reported without calling init or start
            // again.
            if (TTAdSdk.isSdkReady()) {
                callInitSuccess();
            } else {
                TTAdSdk.init(context, ttAdConfig);
                // The result arrives asynchronously through AdapterProxyInitCallback, which calls
                // callInitSuccess or callInitFail on this proxy.
                TTAdSdk.start(new AdapterProxyInitCallback(this));
            }
        } catch (Throwable e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }

            // 指明渠道
            TBError adnInitError = TBError.ERROR_ADN_INIT.copy();
            // 渠道初始化问题
            adnInitError.setMessage(adnInitError.getMessage() + "; 渠道初始化崩溃异常");

            // The exception text goes into the internal message only. The failure callback
            // receives the error code and the public message.
            adnInitError.setInternalMsg(e.getMessage());

            // 初始化失败回调
            callInitFail(adnInitError.getErrorCode(), adnInitError.getMessage());
        }
    }


    /**
     * Does nothing when either argument is null. Prices are parsed with Double.parseDouble, so a
     * non-numeric ecpm string throws NumberFormatException out of this method.
     */
    public static void notifyBiddingResult(WMBidResult result, BidResultCallback callback) {
        if (result == null || callback == null) {
            return;
        }

        if (result.isWin) {
            // 竞胜
            // 获取竞胜价格
            final Double auctionBidToWin = result.lossEcpm != null ? Double.parseDouble(result.lossEcpm) : null;
            // 通知竞胜价格
            callback.win(auctionBidToWin);
            LogFactory.getLogger()
                    .i(TAG, new BidResultLazyMessage(result, 1));
        } else {
            // 竞败
            // 获取竞败对手的当时的出价
            final Double auctionPrice = result.winEcpm != null ? Double.parseDouble(result.winEcpm) : null;
            final String lossReason = getTTReason(result.loseReason);
            final String winBidder = getTTChannel(result.adn);

            LogFactory.getLogger()
                    .i(TAG, new PermissionRequestHandler(0, auctionPrice, lossReason, winBidder));
            callback.loss(auctionPrice, lossReason, winBidder);
        }
    }

    /**
     * Maps the mediation loss reason to a string code, for example TIMEOUT to "2" and
     * CACHE_EXPIRED to "201". A null or unlisted reason gives null.
     */
    public static String getTTReason(WMBidResult.LoseReason loseReason) {
        if (loseReason == null) {
            return null;
        }

        switch (loseReason) {
            case LOW_FLOOR_PRICE:
                return "100";
            case TIMEOUT:
                return "2";
            case BID_FAIL:
                return "102";
            case CACHE_EXPIRED:
                return "201";
            case OTHER:
                return "1";
            default:
                return null;
        }
    }

    /**
     * Maps a mediation network id to a short channel name, for example 16 to "ylh". Any other id
     * gives null, which is passed on as the winner unchanged.
     */
    public static String getTTChannel(int adn) {
        switch (adn) {
            case 11:
                return "admob";
            case 7:
                return "is";
            case 19:
                return "kuai";
            case 12:
                return "tapjoy";
            case 21:
                return "bqt";
            case 16:
                return "ylh";
            case 5:
                return "applovin";
            case 15:
                return "fan";
            default:
                return null;
        }
    }

    /**
     * Returns a map with the single key "token", or null when the token is empty or anything
     * throws.
     */
    public static Map<String, String> getBiddingToken(Context context, Map<String, Object> reqInfo, Map<String, Object> localExtra) {
        try {
            String bid = (String) localExtra.get("placementId");
            // Stays 7 unless reqInfo supplies "adtype".
            int adType = 7;
            String userId = "";
            if (reqInfo != null) {
                try {
                    // userId is read before adtype, so if reqInfo has TB_UserId but no adtype,
                    // unboxing the null adtype throws, the exception is caught, and the request
                    // goes ahead with that userId and adType 7.
                    Object userIdObj = reqInfo.get("TB_UserId");
                    if (userIdObj != null) {
                        userId = (String) userIdObj;
                    }
                    adType = (int) reqInfo.get("adtype");
                } catch (Exception e) {
                    if (LogFactory.getLogger().isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(bid)
                    .setSupportDeepLink(true).setUserID(userId);
            AdSlot adSlot = slotBuilder.build();
            String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, adType);
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> deliverMap = new HashMap<>();
                deliverMap.put("token", token);
                return deliverMap;
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Log text builders. The public ...LogText methods further down expose them to the lazy log
     * suppliers.
     */
    private static String describeBidWin(WMBidResult result) {
        return "notifyBiddingResult: win " + result.isWin + " auctionBidToWin: " + result.lossEcpm;
    }

    private static String initStartMessage() {
        return "initializeADN Start ";
    }

    private static String initConfigMessage(boolean isAdult, int userAge, boolean isSupportMultiProcess) {
        return "adult: " + isAdult + "; userAge: " + userAge
                + "; supportMultiProcess: " + isSupportMultiProcess;
    }

    private static String unsupportedUseMediationMessage() {
        return "not support useMediation method";
    }

    private static String useMediationMessage(boolean useMediation) {
        return CommonUtils4.concatBoolean("useMediation: ", useMediation);
    }

    private static String privacyErrorMessage(Exception e) {
        return CommonUtils4.appendMessage(e, new StringBuilder("notifyPrivacyStatusChange error: "));
    }

    private static String privacyChangeMessage() {
        return "notifyPrivacyStatusChange setSupportPersonalized: " + WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
    }

    private static String personalizedStatusMessage() {
        return "setSupportPersonalized: " + WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
    }

    /**
     * Returns the digits after the first "reason:", for example "12" from "load fail, reason: 12"
     * and "7" from "reason:7x". A null or empty string, no match, or any exception gives "".
     */
    public static String getReason(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                // The bracket only matches plain spaces, so a tab or newline between the colon and
                // the digits means no match.
                Pattern pattern = Pattern.compile("reason:[\\ ]*(\\d+)");
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private static String describeBidLoss(Double auctionPrice, String lossReason, String winBidder) {
        return "notifyBiddingResult: loss auctionPrice " + auctionPrice + " lossReason: " + lossReason + " winBidder " + winBidder;
    }

    /**
     * Copies "request_id" into a new single-entry map. It returns null when localExtra is null or
     * has no non-null request_id.
     */
    public static Map<String, Object> getRequestId(Map<String, Object> localExtra) {
        if (localExtra != null) {
            try {
                Object requestId = localExtra.get("request_id");
                if (requestId != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("request_id", requestId);
                    return params;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    // Public accessors for the private log message builders
    public static String bidWinLogText(WMBidResult result) {
        return describeBidWin(result);
    }

    public static String bidLossLogText(Double auctionPrice, String lossReason, String winBidder) {
        return describeBidLoss(auctionPrice, lossReason, winBidder);
    }

    public static String unsupportedUseMediationLogText() {
        return unsupportedUseMediationMessage();
    }

    public static String initStartLogText() {
        return initStartMessage();
    }

    public static String initConfigLogText(boolean isAdult, int userAge, boolean isSupportMultiProcess) {
        return initConfigMessage(isAdult, userAge, isSupportMultiProcess);
    }

    public static String personalizedStatusLogText() {
        return personalizedStatusMessage();
    }

    public static String privacyChangeLogText() {
        return privacyChangeMessage();
    }

    // The short names WindowInsetsHandler's log kinds 3, 10, 13 and 16 call.
    public static String i() {
        return unsupportedUseMediationLogText();
    }

    public static String j() {
        return initStartLogText();
    }

    public static String l() {
        return personalizedStatusLogText();
    }

    public static String m() {
        return privacyChangeLogText();
    }

    public static String useMediationLogText(boolean useMediation) {
        return useMediationMessage(useMediation);
    }

    public static String privacyErrorLogText(Exception e) {
        return privacyErrorMessage(e);
    }
}
