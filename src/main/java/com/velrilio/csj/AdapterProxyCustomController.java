/*
 * Answers TTAdSdk's privacy questions using WindMillAd's personalized-ad switch and the
 * WMCustomController in AdapterProxy.controller. When that controller is null, each question falls
 * back to the TTCustomController default. Location and app-list access are refused whenever
 * personalization is off. Phone state and Wi-Fi state are always refused. Android id, storage,
 * OAID and audio questions go straight to the controller. The mediation privacy config is a new
 * AdapterProxyMediationPrivacyConfig wrapping this instance on each call.
 */
package com.velrilio.csj;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.common.logger.LogFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonUtils4;

class AdapterProxyCustomController extends TTCustomController {
    /**
     * Read on every query rather than copied, so the answers follow the proxy's current
     * controller.
     */
    final AdapterProxy proxy;

    public AdapterProxyCustomController(AdapterProxy self) {
        this.proxy = self;
    }

    public static String locationLogText(boolean isPersonalizedAdvertisingOn) {
        return locationStatusMessage(isPersonalizedAdvertisingOn);
    }

    public static String appListLogText(boolean isPersonalizedAdvertisingOn) {
        return appListStatusMessage(isPersonalizedAdvertisingOn);
    }

    public static String ttLocationLogText(boolean isPersonalizedAdvertisingOn) {
        return ttLocationStatusMessage(isPersonalizedAdvertisingOn);
    }

    private static String appListStatusMessage(boolean isPersonalizedAdvertisingOn) {
        return CommonUtils4.concatBoolean("isCanUseAppList setSupportPersonalized: ", isPersonalizedAdvertisingOn);
    }

    private static String ttLocationStatusMessage(boolean isPersonalizedAdvertisingOn) {
        return CommonUtils4.concatBoolean("getTTLocation setSupportPersonalized: ", isPersonalizedAdvertisingOn);
    }

    private static String locationStatusMessage(boolean isPersonalizedAdvertisingOn) {
        return CommonUtils4.concatBoolean("isCanUseLocation setSupportPersonalized: ", isPersonalizedAdvertisingOn);
    }

    @Override
    public boolean isCanUseLocation() {
        boolean isPersonalizedAdvertisingOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("csj.AdapterProxy", new LazyLogValue(isPersonalizedAdvertisingOn, 0));
        // With personalization off the answer is false, whatever the controller says.
        if (!isPersonalizedAdvertisingOn) {
            return false;
        }
        if (this.proxy.controller != null) {
            return this.proxy.controller.isCanUseLocation();
        }
        return super.isCanUseLocation();
    }

    @Override
    public LocationProvider getTTLocation() {
        boolean isPersonalizedAdvertisingOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("csj.AdapterProxy", new LazyLogValue(isPersonalizedAdvertisingOn, 2));
        // With personalization off the SDK gets the base class location instead of null; the same
        // fallback applies when there is no controller location.
        if (!isPersonalizedAdvertisingOn) {
            return super.getTTLocation();
        }
        if (this.proxy.controller != null && this.proxy.controller.getLocation() != null) {
            // Only latitude and longitude are passed to the SDK.
            return new TTLocation(this.proxy.controller.getLocation().getLatitude(), this.proxy.controller.getLocation().getLongitude());
        }
        return super.getTTLocation();
    }

    @Override
    public boolean isCanUsePhoneState() {
        // Always false, with no controller or personalization check.
        return false;
    }

    @Override
    public Map<String, Object> userPrivacyConfig() {
        // The map is empty when there is no controller. Otherwise motion_info is 1 if the
        // controller allows sensors and 0 if not.
        Map<String, Object> map = new HashMap<>();
        WMCustomController controller = this.proxy.controller;
        if (controller != null) {
            LogFactory.getDebugger().d("csj.AdapterProxy", () -> "getSensorStatus: " + controller.isCanUseSensor());
            map.put("motion_info", controller.isCanUseSensor() ? 1 : 0);
        }
        return map;
    }

    @Override
    public boolean alist() {
        boolean isPersonalizedAdvertisingOn = WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
        LogFactory.getDebugger().d("csj.AdapterProxy", new LazyLogValue(isPersonalizedAdvertisingOn, 1));
        // App-list access is gated like location: off means false, on defers to the controller or
        // the base class.
        if (!isPersonalizedAdvertisingOn) {
            return false;
        }
        if (this.proxy.controller != null) {
            return this.proxy.controller.isCanUseAppList();
        }
        return super.alist();
    }

    @Override
    public boolean isCanUseAndroidId() {
        // This and the following id, storage and audio answers ignore the personalization switch
        // and only depend on whether a controller exists.
        if (this.proxy.controller != null) {
            return this.proxy.controller.isCanUseAndroidId();
        }
        return super.isCanUseAndroidId();
    }

    @Override
    public String getAndroidId() {
        if (this.proxy.controller != null) {
            return this.proxy.controller.getAndroidId();
        }
        return super.getAndroidId();
    }

    @Override
    public boolean isCanUseWifiState() {
        // Always false, like phone state.
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        if (this.proxy.controller != null) {
            return this.proxy.controller.isCanUseWriteExternal();
        }
        return super.isCanUseWriteExternal();
    }

    @Override
    public String getDevOaid() {
        if (this.proxy.controller != null) {
            return this.proxy.controller.getDevOaid();
        }
        return super.getDevOaid();
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        if (this.proxy.controller != null) {
            return this.proxy.controller.isCanUsePermissionRecordAudio();
        }
        return super.isCanUsePermissionRecordAudio();
    }

    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A fresh wrapper on every call; it reads the controller through this instance, so it sees
        // later changes.
        return new AdapterProxyMediationPrivacyConfig(this);
    }
}
