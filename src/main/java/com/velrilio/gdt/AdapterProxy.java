/*
 * Bridges the GDT ad SDK into the WMCustomAdapterProxy framework: initializeADN passes the privacy
 * and personalization settings from the shared WindMillAd config to GlobalSetting, then
 * initializes and starts the SDK, and StartListener turns the start result into callInitSuccess or
 * callInitFail. notifyPrivacyStatusChange applies the same settings again later and reuses the
 * controller field that both methods fill. The static bidding helpers build a price map with
 * castBiddingInfo and send it to an ad object as a win or loss notification, while getBiddingToken
 * and getRequestId pack SDK or request data into maps. Many small static methods only build log
 * text.
 */
package com.velrilio.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;
import com.velrilio.sdk.models.WMBidResult;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdapterSupplier;
import unnamed.BidResultLazyMessage;
import unnamed.BooleanLogSupplier;
import unnamed.CommonUtils4;
import unnamed.IndexedLogSupplier;
import unnamed.MapLazyMessage;
import unnamed.StringLogSupplier;
import unnamed.ThrowableLazyMessage;

public class AdapterProxy extends WMCustomAdapterProxy {
    private static final String BUYER_ID = "buyer_id";
    private static final String SDK_INFO = "sdk_info";
    private static final String TAG = "gdt.AdapterProxy";
    private static final String THRMEI = "thrmei";
    /**
     * One shared listener instance; DownloadConfirmHandler has no fields, so every ad that
     * registers it gets the same dialog behaviour.
     */
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmHandler();
    /**
     * Controller from WindMillAd's config. It is set only when the config supplies one, so a
     * controller stored by an earlier call stays in place if a later config has none.
     */
    private WMCustomController controller;

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public int getAdapterSdkVersion() {
        return 50000;
    }

    @Override
    public String getNetworkSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    public static class DownloadConfirmHandler implements DownloadConfirmListener {
        public DownloadConfirmHandler() {}

        public static String downloadFailMessage(Throwable th) {
            return downloadFailText(th);
        }

        private static String downloadFailText(Throwable th) {
            return "show DownloadApkConfirmDialogWebView fail: " + th;
        }

        @Override // com.qq.e.comm.compliance.DownloadConfirmListener
        public void onDownloadConfirm(Activity activity, int i, String str, DownloadConfirmCallBack downloadConfirmCallBack) {
            try {
                GdtDownloadDialog gdtDownloadDialog = new GdtDownloadDialog(activity, str, downloadConfirmCallBack);
                // When the 256 bit is set in the flags the SDK passes, the dialog also shows its
                // install tip; other bits are not examined here.
                if ((i & 256) != 0) {
                    gdtDownloadDialog.setInstallTip();
                }
                gdtDownloadDialog.show();
            } catch (Throwable th) {
                LogFactory.getLogger().e(AdapterProxy.TAG, new ThrowableLazyMessage(th, 1));
            }
        }
    }

    /**
     * Receives the result of GDTAdSdk.start and reports it to the owning proxy's init callbacks.
     */
    public static class StartListener implements GDTAdSdk.OnStartListener {
        final AdapterProxy proxy;

        public StartListener(AdapterProxy proxy) {
            this.proxy = proxy;
        }

        public static String startFailedMessage(Exception exc) {
            return startFailedText(exc);
        }

        public static String startSuccessMessage() {
            return startSuccessText();
        }

        private static String startFailedText(Exception exc) {
            return CommonUtils4.exceptionMessage(exc, new StringBuilder("onStartFailed:"));
        }

        private static String startSuccessText() {
            return " onStartSuccess";
        }

        @Override // com.qq.e.comm.managers.GDTAdSdk.OnStartListener
        public void onStartFailed(Exception exc) {
            LogFactory.getLogger().i(AdapterProxy.TAG, new ThrowableLazyMessage(exc, 0));
            // The failure passed to the framework is the ADN init error with the exception text
            // appended to its message, so the cause shows in the reported message.
            TBError copy = TBError.ERROR_ADN_INIT.copy();
            copy.setMessage(new StringBuilder(copy.getMessage())
                    .append("; 渠道初始化报错: " + exc.getMessage()).toString());
            proxy.callInitFail(copy.getErrorCode(), copy.getMessage());
        }

        @Override // com.qq.e.comm.managers.GDTAdSdk.OnStartListener
        public void onStartSuccess() {
            // Success is logged first and then reported; this is the one place in this class that
            // calls callInitSuccess.
            LogFactory.getLogger().i(AdapterProxy.TAG, new IndexedLogSupplier(0));
            proxy.callInitSuccess();
        }
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        try {
            // i is 1 when personalized ads are on and 0 when off; i ^ 1 flips it, so on gives
            // personalized state 0 and off gives state 1.
            int i = WindMillAd.sharedAds().isPersonalizedAdvertisingOn() ? 1 : 0;
            boolean z = true;
            String str = TAG;
            LogFactory.getDebugger().d(str, new BooleanLogSupplier(i != 0, 1));
            GlobalSetting.setPersonalizedState(i ^ 1);
            String str2 = (String) map.get("appId");
            LogFactory.getDebugger().d(str, new StringLogSupplier(15));
            // A missing or empty appId fails init at once and returns before callInitBefore or any
            // SDK start call.
            if (TextUtils.isEmpty(str2)) {
                TBError copy = TBError.ERROR_ADN_INIT.copy();
                copy.setMessage(copy.getMessage() + "; 渠道AppId为空");
                callInitFail(copy.getErrorCode(), copy.getMessage());
                return;
            }
            WMAdConfig adConfig = WindMillAd.sharedAds().getAdConfig();
            if (!(adConfig == null || adConfig.getCustomController() == null)) {
                this.controller = adConfig.getCustomController();
            }
            // Without a controller, no privacy map, app-list or sensor setting is applied, and
            // init goes on without them.
            if (this.controller != null) {
                GlobalSetting.setAgreeReadPrivacyInfo(getPrivacyMap(this.controller, i != 0));
                // App install collection is enabled only when personalization is on and the
                // controller allows app-list use; if either is off, z becomes false.
                if (i == 0 || !this.controller.isCanUseAppList()) {
                    z = false;
                }
                GlobalSetting.setEnableCollectAppInstallStatus(z);
                HashMap hashMap = new HashMap();
                LogFactory.getDebugger().d(str, new AdapterSupplier(this.controller, 2));
                // sensor_ts is sent as the string 1 or 0, taken from the controller's sensor
                // permission.
                hashMap.put("sensor_ts", this.controller.isCanUseSensor() ? "1" : "0");
                GlobalSetting.setExtraUserData(hashMap);
            }
            callInitBefore(null);
            GDTAdSdk.initWithoutStart(context, str2);
            GDTAdSdk.start(new StartListener(this));
        } catch (Throwable th) {
            if (LogFactory.getLogger().isDebug()) {
                th.printStackTrace();
            }
            TBError copy2 = TBError.ERROR_ADN_INIT.copy();
            copy2.setMessage(copy2.getMessage() + "; 渠道初始化崩溃异常");
            copy2.setInternalMsg(th.getMessage());
            callInitFail(copy2.getErrorCode(), copy2.getMessage());
        }
    }

    @Override
    public void notifyPrivacyStatusChange() {
        try {
            boolean personalizedOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
            LogFactory.getDebugger().d(TAG, new BooleanLogSupplier(personalizedOn, 0));
            WMAdConfig adConfig = WindMillAd.sharedAds().getAdConfig();
            if (!(adConfig == null || adConfig.getCustomController() == null)) {
                this.controller = adConfig.getCustomController();
            }
            if (this.controller != null) {
                GlobalSetting.setAgreeReadPrivacyInfo(getPrivacyMap(this.controller, personalizedOn));
                GlobalSetting.setEnableCollectAppInstallStatus(personalizedOn && this.controller.isCanUseAppList());
                HashMap hashMap = new HashMap();
                LogFactory.getDebugger().d(TAG, new AdapterSupplier(this.controller, 0));
                hashMap.put("sensor_ts", this.controller.isCanUseSensor() ? "1" : "0");
                GlobalSetting.setExtraUserData(hashMap);
            }
            // Personalization is read again here instead of reusing personalizedOn and written
            // last; 1 means personalized ads are off.
            GlobalSetting.setPersonalizedState(!WindMillAd.sharedAds().isPersonalizedAdvertisingOn() ? 1 : 0);
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Most identifiers are always marked false. android_id is put as false only when the
     * controller forbids it and is left out of the map otherwise, and cell_id is true only when
     * personalization is on and location use is allowed.
     */
    private Map<String, Boolean> getPrivacyMap(WMCustomController wMCustomController, boolean z) {
        HashMap hashMap = new HashMap();
        hashMap.put("mac_address", Boolean.valueOf(false));
        if (!wMCustomController.isCanUseAndroidId()) {
            hashMap.put("android_id", Boolean.valueOf(false));
        }
        hashMap.put("ssid", Boolean.valueOf(false));
        hashMap.put("bssid", Boolean.valueOf(false));
        hashMap.put("wipaddr", Boolean.valueOf(false));
        hashMap.put("mipaddr", Boolean.valueOf(false));
        hashMap.put("cell_id", Boolean.valueOf(z && wMCustomController.isCanUseLocation()));
        hashMap.put("device_id", Boolean.valueOf(false));
        hashMap.put("netop", Boolean.valueOf(false));
        return hashMap;
    }

    /**
     * The private Text builders return fixed log strings, and the public Message methods only
     * forward to them so other classes can build the same log text.
     */
    private static String personalizedSupportText(boolean z) {
        return CommonUtils4.concatBoolean("setSupportPersonalized: ", z);
    }

    private static String initStartText() {
        return "initializeADN Start ";
    }

    private static String initSensorText(WMCustomController wMCustomController) {
        return "setSensorStatus: " + wMCustomController.isCanUseSensor();
    }

    private static String biddingMapSpacedText(Map map) {
        return "notifyBiddingResult  map: " + map;
    }

    private static String bidResultText(WMBidResult wMBidResult) {
        return "notifyBiddingResult: " + wMBidResult.isWin + ":" + wMBidResult.winEcpm;
    }

    public static String personalizedLogMessage(boolean z) {
        return personalizedSupportText(z);
    }

    public static String initStartMessage() {
        return initStartText();
    }

    // The short names WindowInsetsHandler's log kinds 7 and 15 call.
    public static String i() {
        return initStartMessage();
    }

    public static String p() {
        return StartListener.startSuccessMessage();
    }

    public static String initSensorMessage(WMCustomController wMCustomController) {
        return initSensorText(wMCustomController);
    }

    public static String biddingMapSpacedMessage(Map map) {
        return biddingMapSpacedText(map);
    }

    public static String bidResultLogMessage(WMBidResult wMBidResult) {
        return bidResultText(wMBidResult);
    }

    public static String privacyPersonalizedMessage(boolean z) {
        return privacyPersonalizedText(z);
    }

    private static String nullNativeDataText() {
        return "notifyNativeResult NativeUnifiedADData is null";
    }

    public static String nullNativeDataMessage() {
        return nullNativeDataText();
    }

    public static String nativeBiddingMapMessage(Map map) {
        return nativeBiddingMapText(map);
    }

    public static String privacySensorMessage(WMCustomController wMCustomController) {
        return privacySensorText(wMCustomController);
    }

    /**
     * Builds the notification price map from the bid result alone; the adapter argument is not
     * read. The cast holds because castBiddingInfo creates a HashMap.
     */
    public static HashMap<String, Object> notifyMap(WMBidResult wMBidResult, WMCustomBaseAdapter wMCustomBaseAdapter) {
        return (HashMap<String, Object>) castBiddingInfo(wMBidResult);
    }

    /**
     * Native results are reported only when the adapter is ready, so a not-ready adapter sends
     * neither a win nor a loss. A null ad is logged and skipped after the map is built.
     */
    public static void notifyNativeBiddingResult(WMBidResult wMBidResult, NativeUnifiedADData nativeUnifiedADData, WMCustomBaseAdapter wMCustomBaseAdapter) {
        try {
            if (wMCustomBaseAdapter.isReady()) {
                HashMap<String, Object> notifyMap = notifyMap(wMBidResult, wMCustomBaseAdapter);
                if (nativeUnifiedADData == null) {
                    LogFactory.getLogger().d(TAG, new StringLogSupplier(7));
                    return;
                }
                MapLazyMessage logSupplier = new MapLazyMessage(notifyMap, 3);
                LogFactory.ILogger logger = LogFactory.getLogger();
                String str = TAG;
                logger.d(str, logSupplier);
                if (wMBidResult.isWin) {
                    nativeUnifiedADData.sendWinNotification(notifyMap);
                    return;
                }
                nativeUnifiedADData.sendLossNotification(notifyMap);
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A win is sent even when the adapter is not ready, while a loss is sent only for a ready
     * adapter. Exceptions, for example from a null ad, are swallowed and printed only in debug.
     */
    public static void notifyBiddingResult(WMBidResult wMBidResult, LiteAbstractAD liteAbstractAD, WMCustomBaseAdapter wMCustomBaseAdapter) {
        try {
            LogFactory.getLogger().i(TAG, new BidResultLazyMessage(wMBidResult, 0));
            if (wMBidResult.isWin) {
                HashMap<String, Object> notifyMap = notifyMap(wMBidResult, wMCustomBaseAdapter);
                MapLazyMessage logSupplier = new MapLazyMessage(notifyMap, 0);
                LogFactory.ILogger logger = LogFactory.getLogger();
                String str = TAG;
                logger.d(str, logSupplier);
                liteAbstractAD.sendWinNotification(notifyMap);
            } else if (wMCustomBaseAdapter.isReady()) {
                HashMap<String, Object> notifyMap2 = notifyMap(wMBidResult, wMCustomBaseAdapter);
                MapLazyMessage logSupplier2 = new MapLazyMessage(notifyMap2, 1);
                LogFactory.ILogger logger2 = LogFactory.getLogger();
                String str2 = TAG;
                logger2.d(str2, logSupplier2);
                if (wMBidResult.isWin) {
                    liteAbstractAD.sendWinNotification(notifyMap2);
                    return;
                }
                liteAbstractAD.sendLossNotification(notifyMap2);
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a map with buyer_id and sdk_info only when both SDK values are non-empty; an empty
     * value or any exception returns null, so callers must handle null. The buyer id is fetched
     * with a null argument and the SDK info with map2's placementId; context and the first map are
     * not read.
     */
    public static Map<String, String> getBiddingToken(Context context, Map<String, Object> map, Map<String, Object> map2) {
        try {
            String str = (String) map2.get("placementId");
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            String sDKInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(str);
            if (!TextUtils.isEmpty(buyerId)) {
                if (!TextUtils.isEmpty(sDKInfo)) {
                    HashMap hashMap = new HashMap();
                    hashMap.put(BUYER_ID, buyerId);
                    hashMap.put(SDK_INFO, sDKInfo);
                    return hashMap;
                }
            }
        } catch (Exception e) {
            if (LogFactory.getLogger().isDebug()) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Null input returns null. Otherwise the result always holds request_id: the input value when
     * it is a String, and an empty string when it is missing or of another type, so an Integer 42
     * gives an empty string.
     */
    public static Map<String, Object> getRequestId(Map<String, Object> map) {
        String str;
        if (map == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Object obj = map.get("request_id");
        if (obj instanceof String) {
            str = String.valueOf(obj);
        } else {
            str = "";
        }
        hashMap.put("request_id", str);
        return hashMap;
    }

    public static String biddingMapMessage(Map map) {
        return biddingMapText(map);
    }

    private static String biddingMapText(Map map) {
        return "notifyBiddingResult map: " + map;
    }

    /**
     * Returns the first run of digits after the label 详细码 and a full-width colon, with optional
     * spaces between; for example "加载失败，详细码： 5004" returns "5004". Null, empty or unmatched input,
     * or any exception, returns an empty string.
     */
    public static String getDetailCode(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                Matcher matcher = Pattern.compile("详细码：[\\ ]*(\\d+)").matcher(str);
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

    private static String privacySensorText(WMCustomController wMCustomController) {
        return "notifyPrivacyStatusChange setSensorStatus: " + wMCustomController.isCanUseSensor();
    }

    private static String privacyPersonalizedText(boolean z) {
        return CommonUtils4.concatBoolean("notifyPrivacyStatusChange setSupportPersonalized: ", z);
    }

    private static String nativeBiddingMapText(Map map) {
        return "notifyBiddingResult map: " + map;
    }

    /**
     * On a win, expectCostPrice is the win eCPM and highestLossPrice is the loss eCPM, but a loss
     * price above the win price is replaced by 0; for example, win 120 and loss 150 give
     * expectCostPrice 120 and highestLossPrice 0. On a loss, winPrice is taken from winEcpm,
     * followed by lossReason and adnId.
     */
    public static Map<String, Object> castBiddingInfo(WMBidResult wMBidResult) {
        HashMap hashMap = new HashMap();
        boolean z = wMBidResult.isWin;
        String str = wMBidResult.winEcpm;
        if (z) {
            hashMap.put("expectCostPrice", Integer.valueOf(NumberUtils.parseInt(str)));
            hashMap.put("highestLossPrice", Integer.valueOf(NumberUtils.parseInt(wMBidResult.lossEcpm)));
            if (NumberUtils.parseDouble(wMBidResult.lossEcpm) > NumberUtils.parseDouble(wMBidResult.winEcpm)) {
                hashMap.put("highestLossPrice", 0);
            }
        } else {
            hashMap.put("winPrice", Integer.valueOf(NumberUtils.parseInt(str)));
            WMBidResult.LoseReason loseReason = wMBidResult.loseReason;
            // The value -1 means no mapped reason. A null loseReason, or an enum value not listed
            // below, keeps it, and lossReason is then left out of the map.
            int i = -1;
            if (loseReason != null) {
                switch (loseReason) {
                    case BID_FAIL:
                        i = 1;
                        break;
                    case NO_FILL:
                        i = 2;
                        break;
                    case TIMEOUT:
                        i = 101;
                        break;
                    case OTHER:
                    case LOW_FLOOR_PRICE:
                        i = 10001;
                        break;
                    default:
                        break;
                }
            }
            if (i != -1) {
                hashMap.put("lossReason", Integer.valueOf(i));
            }
            // adnId is added for every loss, from WMBidResult.getBidType with 16 and the result's
            // bid type.
            hashMap.put("adnId", WMBidResult.getBidType(16, wMBidResult.bidType));
        }
        return hashMap;
    }
}
