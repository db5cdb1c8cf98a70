/*
 * Connects the mediation layer's ADN initialization to UMTSDK. initializeADN reads an app id from
 * the JSON string under "custom_info" and builds a privacy config. It then stores an init config
 * and starts UMTSDK.init, whose callback reports back through callInitSuccess or safeCallInitFail.
 * The privacy config is an anonymous UMTPrivacyConfig whose getters query the custom controller
 * from WindMillAd's shared ad config on every call, and fall back to defaults when the config or
 * controller is null. Several getters look methods up by reflection, so a missing method also
 * yields the default. Each init failure this class reports goes through safeCallInitFail, which
 * logs and swallows anything callInitFail itself throws.
 */
package com.lantedex.network.custom.tobid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.lantedex.UMTSDK;
import com.lantedex.api.init.UMTInitCallBack;
import com.lantedex.api.init.UMTInitConfig;
import com.lantedex.api.init.UMTPrivacyConfig;
import com.velrilio.sdk.WMCustomController;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MiscUtils;

/**
 * @ClassName UMTCustomToBidInitAdapter
 * @description: ToB 接入器规范
 */
public class UMTCustomToBidInitAdapter extends WMCustomAdapterProxy {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Rewritten by every getPrivacyConfig call; initializeADN reads it right after the call at the
     * start of its try block, so that call must stay before the builder.
     */
    private UMTPrivacyConfig privacyConfig;

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        // Always 2; this tells the proxy base class which custom adapter contract this adapter
        // follows.
        return 2;
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        try {
            // Runs before any validation, so even an empty custom_info still passes through it.
            callInitBefore(UMTCustomToBidInitAdapter.this);

            //隐私配置
            getPrivacyConfig();
            //获取APPID
            String appCustomInfo = (String) map.get("custom_info");
            // A missing key gives null, which TextUtils.isEmpty treats like "", so both take the
            // else branch. A non-string value fails the cast above with ClassCastException, and
            // the outer catch reports it as an init failure.
            if (!TextUtils.isEmpty(appCustomInfo)) {
                // Malformed JSON throws JSONException here, which the outer catch turns into an
                // ERROR_ADN_INIT failure.
                String json = getAppID(appCustomInfo);
                TrackLog.e(TAG, "initializeADN:" + json);
                // getAppID returns "" when none of its keys hold a non-empty value, for example
                // {"id":"1"}.
                if (TextUtils.isEmpty(json)) {
                    safeCallInitFail(TBError.ERROR_ADN_INIT.getErrorCode(), "appCustomInfo missing appId");
                    return;
                }
                //初始化UMTSDK，并写入APPID
                UMTInitConfig initConfig = new UMTInitConfig.Builder()
                        .setAppId(json)
                        .setPrivacyConfig(privacyConfig)
                        .setDebug(false)
                        .build();
                // UMTSDK.init below takes only a callback, so the app id and privacy config are
                // passed here, ahead of it.
                UMTSDK.setInitConfig(context, initConfig);

                // Each callback body has its own try, so an exception thrown by the mediation
                // callbacks is logged instead of propagating into the SDK's calling code.
                UMTSDK.init(new UMTInitCallBack() {
                    @Override
                    public void onSucc() {
						try {
							TrackLog.e(TAG, "onSucc: ");
							callInitSuccess();
						} catch (Throwable throwable) {
							MiscUtils.logThrowable(throwable, new StringBuilder("onSucc threw: "), TAG, throwable);
							// If callInitSuccess throws, the same init is then reported as failed
							// with the generic ADN init code.
							safeCallInitFail(TBError.ERROR_ADN_INIT.getErrorCode(), "onSucc threw: " + throwable.getMessage());
						}
                    }

                    @Override
                    public void onFail(int code, String msg) {
						try {
							TrackLog.e(TAG, "onFail: " + code + ":" + msg);
							// Forwards the SDK's own code and message, not ERROR_ADN_INIT.
							safeCallInitFail(code, msg);
						} catch (Throwable throwable) {
							MiscUtils.logThrowable(throwable, new StringBuilder("onFail threw: "), TAG, throwable);
						}
                    }
                });
            } else {
                TrackLog.e(TAG, "initializeADN: appCustomInfo is empty");
                safeCallInitFail(TBError.ERROR_ADN_INIT.getErrorCode(), "appCustomInfo is empty");
            }
        } catch (Throwable throwable) {
            // Catches the cast, JSON and SDK exceptions from above; getMessage may be null here.
            safeCallInitFail(TBError.ERROR_ADN_INIT.getErrorCode(), throwable.getMessage());
            TrackLog.e(TAG, "initializeADN: " + throwable);
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return UMTSDK.getSdkVersion();
    }

    @Override
    public void notifyPrivacyStatusChange() {
        try {
            // Builds a fresh config object, replacing the field, and hands it to the running SDK.
            UMTSDK.updatePrivacyConfig(getPrivacyConfig());
        } catch (Throwable throwable) {
            MiscUtils.logThrowable(throwable, new StringBuilder("notifyPrivacyStatusChange threw: "), TAG, throwable);
        }
    }

    /**
     * 获取APPID
     */
    private String getAppID(String appCustomInfo) throws JSONException {
        // Keys are tried in a fixed order and the first non-empty value wins. For {"app_id":"123"}
        // the first four lookups give "" and the fifth gives "123". optString also turns a
        // non-string value into text, so {"appId":42} gives "42".
        JSONObject jsonObject = new JSONObject(appCustomInfo);
        String appid = jsonObject.optString("appId");
        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("appid");
        }

        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("appID");
        }

        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("APPID");
        }

        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("app_id");
        }

        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("app_Id");
        }

        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("app_ID");
        }

        if (TextUtils.isEmpty(appid)) {
            appid = jsonObject.optString("APP_ID");
        }
        // optString returns "" for absent keys, so this is "" rather than null when nothing
        // matched.
        return appid;
    }

    /**
     * 创建隐私配置
     */
    private UMTPrivacyConfig getPrivacyConfig() {
        // The getters read the controller live on every call instead of copying values now. A
        // config built once therefore still sees later controller changes, as long as the SDK
        // calls back into it.
        privacyConfig = new UMTPrivacyConfig() {

            @Override
            public boolean isCanUseLocation() {
                // With no ad config or controller, location access defaults to allowed.
                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().isCanUseLocation();
                }
                return true;
            }

            @Override
            public String getDevImei() {

                // invokeControllerMethod returns null when the controller or a public no-arg
                // method of that name is missing, or when the call throws. Any non-String result
                // then becomes "".
                Object devImei = invokeControllerMethod("getDevImei");
                if (devImei instanceof String) {
                    return (String) devImei;
                }
                return "";
            }


            @Override
            public String getAndroidId() {
                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().getAndroidId();
                }
                return "";
            }

            @Override
            public boolean isCanUseOaid() {
                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().isCanUseOaid();
                }
                // Without a controller this falls back to the parent class's default.
                return super.isCanUseOaid();
            }

            @Override
            public boolean isCanUseWifiState() {

                // Method.invoke boxes a primitive boolean result into Boolean, which is why the
                // check is instanceof Boolean; anything else defaults to true.
                Object isCanUseWifiState = invokeControllerMethod("isCanUseWifiState");
                if (isCanUseWifiState instanceof Boolean) {
                    return (Boolean) isCanUseWifiState;
                }
                return true;
            }


            @Override
            public List<String> getAppList() {
                try {
                    if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                        // Maps each PackageInfo to its package name and skips null entries and
                        // null names. A null or empty list, a missing controller, or any throw
                        // falls through to the parent's getAppList.
                        List<PackageInfo> infos = WindMillAd.sharedAds().getAdConfig().getCustomController().getInstalledPackages();
                        if (infos != null && !infos.isEmpty()) {
                            List<String> packageNames = new ArrayList<>();
                            for (PackageInfo info : infos) {
                                if (info != null && info.packageName != null) {
                                    packageNames.add(info.packageName);
                                }
                            }
                            // Can be an empty list if every entry was null or had no name.
                            return packageNames;
                        }
                    }
                } catch (Throwable throwable) {
                    TrackLog.e(TAG, "getAppList: " + throwable.getMessage());
                }
                return super.getAppList();
            }

            @Override
            public String getMacAddress() {
                Object macAddress = invokeControllerMethod("getMacAddress");
                if (macAddress instanceof String) {
                    return (String) macAddress;
                }
                return "";
            }


            @Override
            public boolean isCanUseWriteExternal() {

                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().isCanUseWriteExternal();
                }
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {

                Object isCanUsePhoneState = invokeControllerMethod("isCanUsePhoneState");
                if (isCanUsePhoneState instanceof Boolean) {
                    return (Boolean) isCanUsePhoneState;
                }
                return true;
            }

            @Override
            public String getDevOaid() {
                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().getDevOaid();
                }
                return "";
            }

            @Override
            public boolean isCanUseAndroidId() {

                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().isCanUseAndroidId();
                }
                return true;
            }

            @Override
            public boolean canReadInstalledPackages() {

                if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                    // Answers from the controller's isCanUseAppList, which has a different name
                    // from this method.
                    return WindMillAd.sharedAds().getAdConfig().getCustomController().isCanUseAppList();
                }
                return true;
            }

            @Override
            public boolean isProgrammaticRecommend() {

                // Looked up reflectively on the shared WindMillAd instance; a missing method or a
                // non-Boolean result gives true.
                Object programmaticRecommendOn = invokeWindMillAdMethod("isProgrammaticRecommendOn");
                if (programmaticRecommendOn instanceof Boolean) {
                    return (Boolean) programmaticRecommendOn;
                }
                return true;
            }

            @Override
            public boolean canPersonalRecommend() {
                // Unlike the other getters, this has no null check and no catch, so anything
                // thrown here reaches the caller.
                return WindMillAd.sharedAds().isPersonalizedAdvertisingOn();
            }

            @Override
            public boolean isCanUseMacAddress() {

                Object canUseMacAddress = invokeControllerMethod("isCanUseMacAddress");
                if (canUseMacAddress instanceof Boolean) {
                    return (Boolean) canUseMacAddress;
                }
                // Falls back to the parent's default when the reflective call yields no Boolean.
                return super.isCanUseMacAddress();
            }
        };

        return privacyConfig;
    }

    /**
     * Calls a public no-arg method by name, including inherited ones, through Class.getMethod.
     * Every Throwable is swallowed, including NoSuchMethodException, IllegalAccessException and
     * InvocationTargetException, so callers only ever see the result or null.
     */
    private Object invokeControllerMethod(String methodName) {
        try {
            if (null != WindMillAd.sharedAds().getAdConfig() && null != WindMillAd.sharedAds().getAdConfig().getCustomController()) {
                WMCustomController o = WindMillAd.sharedAds().getAdConfig().getCustomController();
                Class<?> customControllerClass = o.getClass();
                Method method = customControllerClass.getMethod(methodName);
                return method.invoke(o);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Same reflective pattern as invokeControllerMethod, applied to the runtime class of
     * WindMillAd.sharedAds().
     */
    private Object invokeWindMillAdMethod(String methodName) {
        try {
            WindMillAd sharedAds = WindMillAd.sharedAds();
            Class<? extends WindMillAd> aClass = sharedAds.getClass();
            Method method = aClass.getMethod(methodName);
            return method.invoke(sharedAds);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Keeps a throw from the failure callback out of the SDK callbacks and out of initializeADN's
     * catch block.
     */
    private void safeCallInitFail(int errorCode, String message) {
        try {
            callInitFail(errorCode, message);
        } catch (Throwable throwable) {
            MiscUtils.logThrowable(throwable, new StringBuilder("callInitFail threw: "), TAG, throwable);
        }
    }

}
