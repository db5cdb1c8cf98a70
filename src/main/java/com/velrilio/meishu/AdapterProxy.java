/*
 * Initializes a second ad network's SDK for the mediation framework and reports the result through
 * callInitSuccess or callInitFail. initializeADN reads the app id from the adapter config and
 * builds the SDK config from global framework settings. It also installs a privacy controller
 * whose answers are worked out each time they are asked for: location and the installed-package
 * list need personalized ads to be on, phone and Wi-Fi state are always refused, and the other
 * checks defer to the host app's custom controller when there is one. That controller sits in a
 * field set during init and read by the anonymous controller later. The version getters return
 * fixed adapter numbers and the network SDK's own version name.
 */
package com.velrilio.meishu;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.velrilio.sdk.WMAdConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import unnamed.CommonUtils4;

public class AdapterProxy extends WMCustomAdapterProxy {

    private static final String TAG = "meishu.AdapterProxy";

    /**
     * Stays null unless the framework config carries a custom controller; each override below that
     * reads it falls back to the SDK's base behaviour when it is null.
     */
    WMCustomController controller;

    @Override
    public int getAdapterSdkVersion() {
        return 50000;
    }

    @Override
    public String getNetworkSdkVersion() {
        return AdSdk.getVersionName();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    /**
     * Nothing is pushed when privacy status changes; the controller callbacks below read the
     * personalization setting every time they are called.
     */
    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public void initializeADN(Context context, Map<String, Object> adapterConfig) {
        try {
            // A non-String appId throws and ends in the crash branch; a null or empty one fails
            // with a message below.
            String appId = (String) adapterConfig.get("appId");
            String wxOpenAppId = WindMillAd.sharedAds().getWxOpenAppId();

            LogFactory.getDebugger().d(TAG, () -> i());
            if (TextUtils.isEmpty(appId)) {
                TBError adnInit = TBError.ERROR_ADN_INIT.copy();
                adnInit.setMessage(adnInit.getMessage() +  "; 渠道AppId为空");
                callInitFail(adnInit.getErrorCode(), adnInit.getMessage());
                return;
            } else {
                WMAdConfig adConfig = WindMillAd.sharedAds().getAdConfig();
                // Sensors stay allowed unless a custom controller says otherwise.
                boolean canUseSensor = true;
                if (adConfig != null && adConfig.getCustomController() != null) {
                    controller = adConfig.getCustomController();
                    canUseSensor = controller.isCanUseSensor();
                    LogFactory.getDebugger().d(TAG, () -> "setSensorStatus: " + (controller == null || controller.isCanUseSensor()));
                }

                // Without a custom controller OAID is enabled. Mediation inside the network SDK is
                // turned off, and the download-confirm setting is passed as 1.
                MSAdConfig.Builder builder = new MSAdConfig.Builder()
                        .enableDebug(WindMillAd.sharedAds().isDebugEnable())
                        .userId(WindMillAd.sharedAds().getUserId())
                        .setWxAppid(wxOpenAppId)
                        .setUseMediation(false)
                        .enableOaid((controller == null || controller.isCanUseOaid()))
                        // 下载弹框设置
                       .downloadConfirm(1)
                        .customController(new MSAdConfig.CustomController() {

                            @Override
                            public boolean isCanUseLocation() {
                                // When personalized ads are off, location is refused whatever the
                                // custom controller says.
                                boolean hasLimit = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                                LogFactory.getDebugger().d(TAG, () -> CommonUtils4.concatBoolean("isCanUseLocation setSupportPersonalized: ", hasLimit));
                                if (!hasLimit) return false;
                                return controller != null ? controller.isCanUseLocation() : super.isCanUseLocation();
                            }

                            @Override
                            public Location getLocation() {
                                boolean hasLimit = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                                LogFactory.getDebugger().d(TAG, () -> CommonUtils4.concatBoolean("getLocation setSupportPersonalized: ", hasLimit));
                                // With personalization off, the base controller's location is
                                // returned instead of the host's.
                                if (!hasLimit) return super.getLocation();
                                return controller != null ? controller.getLocation() : super.getLocation();
                            }

                            // Phone state and Wi-Fi state are refused unconditionally, without
                            // asking the custom controller.
                            @Override
                            public boolean isCanUsePhoneState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUsePermissionRecordAudio() {
                                return controller != null ? controller.isCanUsePermissionRecordAudio() : super.isCanUsePermissionRecordAudio();
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return controller != null ? controller.isCanUseAndroidId() : super.isCanUseAndroidId();
                            }

                            @Override
                            public String getAndroidId() {
                                return controller != null ? controller.getAndroidId() : super.getAndroidId();
                            }

                            @Override
                            public String getOaid() {
                                // The OAID comes from the custom controller's getDevOaid when a
                                // controller is present.
                                return controller != null ? controller.getDevOaid() : super.getOaid();
                            }

                            @Override
                            public boolean canReadInstalledPackages() {
                                // The installed-package list follows the same personalization gate
                                // as location.
                                boolean hasLimit = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
                                LogFactory.getDebugger().d(TAG, () -> CommonUtils4.concatBoolean("canReadInstalledPackages setSupportPersonalized: ", hasLimit));
                                if (!hasLimit) return false;
                                return controller != null ? controller.isCanUseAppList() : super.canReadInstalledPackages();
                            }

                            @Override
                            public boolean canUseStoragePermission() {
                                return controller != null ? controller.isCanUseWriteExternal() : super.canUseStoragePermission();
                            }
                        });

                // When sensors are disallowed, three sensor types are disabled on the builder
                // before init.
                if(!canUseSensor) {
                    builder.disableSensorType(1);
                    builder.disableSensorType(9);
                    builder.disableSensorType(4);

                }

                // callInitBefore receives the builder before the app id is applied and the config
                // is built.
                callInitBefore(builder);

                // Success is reported right after AdSdk.init returns; an exception from init goes
                // to the catch instead.
                AdSdk.init(context, builder.appId(appId).build());
                callInitSuccess();
            }
        } catch (Throwable e) {
            // Any Throwable, including a bad appId type, becomes an init failure whose internal
            // message holds the exception text. The stack trace is printed whether or not debug
            // logging is on.
            e.printStackTrace();
            TBError adnInit = TBError.ERROR_ADN_INIT.copy();
            adnInit.setMessage(adnInit.getMessage() + "; 渠道初始化崩溃异常");
            adnInit.setInternalMsg(e.getMessage());
            callInitFail(adnInit.getErrorCode(), adnInit.getMessage());
        }
    }

    // Log text; WindowInsetsHandler's log kind 1 calls it by this name too.
    public static String i() {
        return "initializeADN Start ";
    }
}
