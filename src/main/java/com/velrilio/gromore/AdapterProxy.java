/*
 * Sets up the TTAdSdk ad network through the WMCustomAdapterProxy contract and translates
 * WindMillAd's privacy, age and bidding data into that SDK's terms. initializeADN reads the app id
 * and the WindMillAd settings, fills a TTAdConfig.Builder, and installs an anonymous
 * TTCustomController whose callbacks read the WindMillAd switches and the stored
 * WMCustomController each time the SDK asks. It then reports the outcome through callInitSuccess
 * or callInitFail. The built config is kept in a field so notifyPrivacyStatusChange can rewrite
 * its personalization data and push it again, which only works after initializeADN has run. The
 * static helpers convert ad objects, error text, request ids, channel codes and lose reasons into
 * strings or maps.
 */
package com.velrilio.gromore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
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

/**
 * 穿山甲接口代理类@TTAdSdk
 */
public class AdapterProxy extends WMCustomAdapterProxy {

    /**
     * Tag used by every log call in this class, including those inside the anonymous callbacks.
     */
    private static final String TAG = "gromore.AdapterProxy";

    /**
     * Assigned only in initializeADN, and only when WindMillAd's config supplies a controller, so
     * a later init without one keeps the earlier value. The SDK callbacks read it when they are
     * invoked, and a null value sends each of them to its TTCustomController or
     * MediationPrivacyConfig default.
     */
    WMCustomController controller;

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    /**
     * Null until initializeADN reaches build(). While it stays null, notifyPrivacyStatusChange
     * does nothing.
     */
    private TTAdConfig ttAdConfig;

    /**
     * 初始化SDK
     *
     * @param context
     * @param extra
     */
    @Override
    public void initializeADN(Context context, Map<String, Object> extra) {
        // Any Throwable, including a failed cast or a missing SDK class, ends up in the outer
        // catch and is reported as an init failure instead of being propagated.
        try {

            // A non-String appId throws ClassCastException and a null extra throws
            // NullPointerException. The outer catch handles both.
            String appId = (String) extra.get("appId");

            LogFactory.getDebugger().d(TAG, () -> p());

            // Both null and "" end init here. The suffix is appended to the copy() result, not to
            // ERROR_ADN_INIT itself.
            if (TextUtils.isEmpty(appId)) {
                TBError initError = TBError.ERROR_ADN_INIT.copy();
                initError.setMessage(initError.getMessage() + "; 渠道AppId为空");
                callInitFail(initError.getErrorCode(), initError.getMessage());
                return;
            }

            String appName;
            // getApplicationLabel returns a CharSequence, so a styled label can fail the String
            // cast. That failure, like a missing package, falls back to "unknown".
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        context.getPackageName(), 0);
                appName = (String) pm.getApplicationLabel(applicationInfo);
            } catch (Throwable e) {
                appName = "unknown";
            }

            // Personalization flag sent to the SDK: "0" by default and "1" when the switch is on.
            // notifyPrivacyStatusChange builds the same two strings, so the two places must stay
            // identical.
            String data = "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]";

            LogFactory.getDebugger().d(TAG, () -> k());
            // Regularize personal recommended switch
            if (WindMillAd.sharedAds().isPersonalizedAdvertisingOn()) {
                data = "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]";
            }

            //自定义控制器实现
            WMAdConfig windMillAdConfig = WindMillAd.sharedAds().getAdConfig();
            if (windMillAdConfig != null && windMillAdConfig.getCustomController() != null) {
                controller = windMillAdConfig.getCustomController();
            }

            TTAdConfig.Builder builder = new TTAdConfig.Builder();
            int userAge = WindMillAd.sharedAds().getUserAge();
            boolean isAdult = WindMillAd.sharedAds().isAdult();
            boolean supportMultiProcess = WindMillAd.sharedAds().isSupportMultiProcess();
            LogFactory.getDebugger().d(TAG, () -> initConfigLogText(isAdult, userAge, supportMultiProcess));
            // isAdult takes priority over the age. Otherwise, for example, userAge 16 gives group
            // 1, 18 or more gives 0, and anything below 15, including 0 or a negative value, gives
            // 2.
            if (isAdult) {
                builder.setAgeGroup(0);
            } else {
                if (userAge >= 18) {
                    builder.setAgeGroup(0);
                } else if (userAge >= 15) {
                    builder.setAgeGroup(1);
                } else {
                    builder.setAgeGroup(2);
                }
            }

            // Fixed UI and download settings that do not depend on any WindMillAd value.
            builder.titleBarTheme(1)
                    .data(data)
                    .allowShowNotify(true)
                    .directDownloadNetworkType(4, 6, 5, 3, 2, 1);

            builder.appId(appId)
                    .appName(appName)
                    .supportMultiProcess(supportMultiProcess)
                    .customController(new TTCustomController() {

                        @Override
                        public boolean isCanUseWifiState() {
                            // Wi-Fi state is always denied, whatever the controller says.
                            // isCanUsePhoneState below is handled the same way.
                            return false;
                        }

                        @Override
                        public boolean alist() {
                            // When personalization is off, app-list access is refused before the
                            // controller is consulted. When it is on, the controller decides, and
                            // without a controller the SDK default applies.
                            boolean personalizedAdvertisingOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                            LogFactory.getDebugger().d(TAG, () -> "isCanUseAppList setSupportPersonalized: " + personalizedAdvertisingOn);
                            if (personalizedAdvertisingOn == false) {
                                return false;
                            }
                            if (controller != null) {
                                return controller.isCanUseAppList();
                            }
                            return super.alist();
                        }

                        @Override
                        public String getDevOaid() {
                            // Passes the controller's OAID through unchanged, which may include
                            // null.
                            if (controller != null) {
                                return controller.getDevOaid();
                            }
                            return super.getDevOaid();
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            // Uses the same personalization gate as alist: off means false no
                            // matter what the controller returns.
                            boolean personalizedAdvertisingOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                            LogFactory.getDebugger().d(TAG, () -> "isCanUseLocation setSupportPersonalized: " + personalizedAdvertisingOn);
                            if (personalizedAdvertisingOn == false) {
                                return false;
                            }

                            if (controller != null) {
                                return controller.isCanUseLocation();
                            }
                            return super.isCanUseLocation();
                        }

                        @Override
                        public boolean isCanUsePermissionRecordAudio() {
                            if (controller != null) {
                                return controller.isCanUsePermissionRecordAudio();
                            }
                            return super.isCanUsePermissionRecordAudio();
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            if (controller != null) {
                                return controller.isCanUseWriteExternal();
                            }
                            return super.isCanUseWriteExternal();
                        }

                        @Override
                        public String getAndroidId() {
                            if (controller != null) {
                                return controller.getAndroidId();
                            }
                            return super.getAndroidId();
                        }

                        @Override
                        public boolean isCanUseAndroidId() {
                            if (controller != null) {
                                return controller.isCanUseAndroidId();
                            }
                            return super.isCanUseAndroidId();
                        }

                        /**
                         * 隐私策略配置控制器
                         */
                        @Override
                        public IMediationPrivacyConfig getMediationPrivacyConfig() {
                            // A new privacy config object is returned on every call. Its answers
                            // are read live from WindMillAd and the controller field.
                            return new MediationPrivacyConfig() {

                                @Override
                                public boolean isLimitPersonalAds() {
                                    // Inverse of the personalization switch, so switch on gives
                                    // false.
                                    return !WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                                }

                                @Override
                                public boolean isProgrammaticRecommend() {

                                    // The WindMillAd value only overrides the SDK's choice when it
                                    // has been explicitly set. Otherwise the
                                    // MediationPrivacyConfig default stands.
                                    if (WindMillAd.sharedAds().isProgrammaticRecommendSet()) {
                                        LogFactory.getDebugger().d(TAG, () -> "isProgrammaticRecommend: " + WindMillAd.sharedAds().isProgrammaticRecommendOn());
                                        return WindMillAd.sharedAds().isProgrammaticRecommendOn();
                                    } else {
                                        return super.isProgrammaticRecommend();
                                    }
                                }

                                @Override
                                public boolean isCanUseOaid() {
                                    if (controller != null) {
                                        return controller.isCanUseOaid();
                                    }
                                    return super.isCanUseOaid();
                                }
                            };
                        }

                        /**
                         * 是否可读取Sensor流
                         */
                        @Override
                        public Map<String, Object> userPrivacyConfig() {
                            // Without a controller the map is returned empty. With one,
                            // motion_info is 1 when the sensor is allowed and 0 when it is not.
                            Map<String, Object> map = new HashMap<>();
                            if (controller != null) {
                                LogFactory.getDebugger().d(TAG, () -> "getSensorStatus: " + controller.isCanUseSensor());
                                map.put("motion_info", controller.isCanUseSensor() ? 1 : 0);
                            }
                            return map;
                        }

                        /**
                         * 自定义Location，个性化开启且控制器提供位置时返回
                         */
                        @Override
                        public LocationProvider getTTLocation() {
                            // The SDK default is returned when personalization is off or when the
                            // controller has no location. Otherwise its latitude and longitude are
                            // copied into a new TTLocation.
                            boolean personalizedAdvertisingOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                            LogFactory.getDebugger().d(TAG, () -> "getTTLocation setSupportPersonalized: " + personalizedAdvertisingOn);
                            if (personalizedAdvertisingOn == false) {
                                return super.getTTLocation();
                            }

                            if (controller != null && controller.getLocation() != null) {
                                return new TTLocation(controller.getLocation().getLatitude(), controller.getLocation().getLongitude());
                            }

                            return super.getTTLocation();
                        }
                    });

            // Wrapped separately so a failure here is only logged. Building continues and init can
            // still succeed.
            try {
                builder.useMediation(true);
                LogFactory.getDebugger().d(TAG, () -> i());
            } catch (Throwable e) {
                LogFactory.getDebugger().e(TAG, () -> "useMediation error: " + e.getMessage());
                if (LogFactory.getLogger().isDebug()) {
                    e.printStackTrace();
                }
            }

            // Runs before build(), so anything it sets on the builder becomes part of ttAdConfig.
            callInitBefore(builder);

            ttAdConfig = builder.build();

            // If the SDK is already ready, success is reported at once and init is not repeated.
            // The config just built is stored but not applied to the running SDK.
            if (TTAdSdk.isSdkReady()) {
                callInitSuccess();
            } else {
                // init must come before start. start reports the outcome asynchronously through
                // the callback below.
                TTAdSdk.init(context, ttAdConfig);

                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        LogFactory.getLogger().i(TAG, () -> m());
                        callInitSuccess();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogFactory.getLogger().i(TAG, () -> "fail: " + code + ":" + msg);
                        TBError initError = TBError.ERROR_ADN_INIT.copy();
                        // The SDK's code and message are appended. For example, code 4000 with msg
                        // "x" adds "; 渠道初始化报错: 4000; x".
                        initError.setMessage(initError.getMessage() + String.format("; 渠道初始化报错: %d; %s", code, msg));
                        callInitFail(initError.getErrorCode(), initError.getMessage());
                    }
                });
            }
        } catch (Throwable e) {

            // The stack trace is printed only in debug logging mode. The failure is reported in
            // every mode.
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }

            TBError initError = TBError.ERROR_ADN_INIT.copy();
            initError.setMessage(initError.getMessage() + "; 渠道初始化崩溃异常");
            // The exception text goes into the internal message, while the public message keeps
            // the fixed crash suffix.
            initError.setInternalMsg(e.getMessage());
            callInitFail(initError.getErrorCode(), initError.getMessage());
        }
    }

    @Override
    public int getAdapterSdkVersion() {
        return 50000;
    }

    @Override
    public String getNetworkSdkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    /**
     * 隐私策略开关变化通知
     */
    @Override
    public void notifyPrivacyStatusChange() {
        // Sets the data string from the current switch and pushes the stored config with
        // updateAdConfig. Exceptions are logged, but Errors are not caught here.
        try {

            //update
            TTAdConfig ttAdConfig = this.ttAdConfig;
            if (ttAdConfig != null) {
                LogFactory.getDebugger().d(TAG, () -> "notifyPrivacyStatusChange setSupportPersonalized: " + WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
                ttAdConfig.setData(WindMillAd.sharedAds().isPersonalizedAdvertisingOn() ? "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]" : "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]");
                TTAdSdk.updateAdConfig(ttAdConfig);
            }

        } catch (Exception e) {
            LogFactory.getLogger().e(TAG, () -> n(e));
        }
    }

    // Log texts; WindowInsetsHandler's log kinds 0, 6, 8 and 11 call them by these names too.
    public static String p() {
        return "initializeADN Start ";
    }

    public static String k() {
        // Reads the switch at the time of the call, so the text reflects the value when the log
        // line is built.
        return "setSupportPersonalized: " + WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
    }

    public static String i() {
        return "useMediation: true";
    }

    public static String m() {
        return "success";
    }

    // ExceptionMessageSupplier's kind 3 calls it by this name too.
    public static String n(Exception e) {
        return "notifyPrivacyStatusChange error: " + e.getMessage();
    }

    /**
     * For example, (false, 16, true) gives "adult: false; userAge: 16; supportMultiProcess: true".
     */
    public static String initConfigLogText(boolean isAdult, int userAge, boolean supportMultiProcess) {
        return "adult: " + isAdult + "; userAge: " + userAge + "; supportMultiProcess: " + supportMultiProcess;
    }

    /**
     * 获取ECPM(每千次展现收益)
     * 只有TT平台的SDK才能获取
     */
    public static String getBestEcpm(Object nativeAdObject) {
        // "-1" is returned for null input, for a type not in the instanceof chain, when there is
        // no best eCPM info, and when any call throws. Otherwise getEcpm() is returned exactly as
        // the SDK gives it.
        if (nativeAdObject == null) {
            return "-1";
        }
        try {

            MediationAdEcpmInfo bestEcpm = null;

            // Each supported ad type exposes its own getMediationManager(), so each is cast
            // separately. The first matching type wins.
            if (nativeAdObject instanceof TTRewardVideoAd) {
                bestEcpm = ((TTRewardVideoAd) nativeAdObject).getMediationManager().getBestEcpm();
            } else if (nativeAdObject instanceof TTFullScreenVideoAd) {
                bestEcpm = ((TTFullScreenVideoAd) nativeAdObject).getMediationManager().getBestEcpm();
            } else if (nativeAdObject instanceof CSJSplashAd) {
                bestEcpm = ((CSJSplashAd) nativeAdObject).getMediationManager().getBestEcpm();
            } else if (nativeAdObject instanceof TTNativeExpressAd) {
                bestEcpm = ((TTNativeExpressAd) nativeAdObject).getMediationManager().getBestEcpm();
            } else if (nativeAdObject instanceof TTFeedAd) {
                bestEcpm = ((TTFeedAd) nativeAdObject).getMediationManager().getBestEcpm();
            }

            if (bestEcpm != null) {
                return bestEcpm.getEcpm();
            } else {
                return "-1";
            }

        } catch (Throwable e) {
            LogFactory.getLogger().e(TAG, () -> "getBestEcpm exception: " + e);
            return "-1";
        }
    }

    public static Map<String, Object> getExtraOption() {
        // A fresh mutable map with two entries is built on each call.
        Map<String, Object> option = new HashMap<>();
        option.put("extra_sdk_version", GroHelper.getSdkVersion());
        option.put("extra_plugin_version", GroHelper.getPluginVersion());
        return option;
    }

    /**
     * 从错误信息中提取 "reason:" 后的数字代码
     *
     * @param reason
     * @return
     */
    public static String getReason(String reason) {
        // Returns the first run of digits that follows "reason:" and any spaces. For example,
        // "load fail reason: 40029, msg" gives "40029". Tabs are not skipped, and the match is
        // case-sensitive.
        try {
            if (!TextUtils.isEmpty(reason)) {

                // The pattern is compiled again on every call.
                Pattern pattern = Pattern.compile("reason:[\\ ]*(\\d+)");
                Matcher matcher = pattern.matcher(reason);

                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
        // "" covers null or empty input, text with no match, and any exception thrown while
        // matching.
        return "";
    }

    public static Map<String, Object> getRequestId(Map<String, Object> extra) {
        // A null extra or a missing request_id gives null rather than an empty map. Otherwise a
        // new one-entry map is returned holding the same value.
        if (extra != null) {
            try {
                Object requestId = extra.get("request_id");
                if (requestId != null) {
                    Map<String, Object> result = new HashMap<>();
                    result.put("request_id", requestId);
                    return result;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 将渠道编号映射为穿山甲渠道名
     */
    public static String getTTChannel(int baseChannel) {

        // Codes that have no case keep this null. For example, 19 gives "kuai" and 1 gives null.
        String channelName = null;

        switch (baseChannel) {

            case 19:
                channelName = "kuai";
                break;

            case 11:
                channelName = "admob";
                break;

            case 5:
                channelName = "applovin";
                break;

            case 12:
                channelName = "tapjoy";
                break;

            case 21:
                channelName = "bqt";
                break;

            case 15:
                channelName = "fan";
                break;

            case 7:
                channelName = "is";
                break;

            case 16:
                channelName = "ylh";
                break;
        }
        return channelName;
    }

    public static String getTTReason(WMBidResult.LoseReason reason) {
        String ttReason = null;
        // A null reason returns null before the switch, which would otherwise throw on a null
        // enum.
        if (reason == null) {
            return ttReason;
        }
        // For example, TIMEOUT gives "2". Any enum constant without a case leaves ttReason null.
        switch (reason) {

            case LOW_FLOOR_PRICE:
                ttReason = "100";
                break;

            case CACHE_EXPIRED:
                ttReason = "201";
                break;

            case BID_FAIL:
                ttReason = "102";
                break;

            case TIMEOUT:
                ttReason = "2";
                break;

            case OTHER:
                ttReason = "1";
                break;
        }
        return ttReason;
    }
}
