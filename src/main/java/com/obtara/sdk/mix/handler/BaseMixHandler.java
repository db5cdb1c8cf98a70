/*
 * Shared one-time setup and per-request ad building for mix handlers, generic over the builder
 * type each subclass creates. initialize prepares Environment2 data, then registers the subclass's
 * ad type with SettingsManager using the DeviceConfig from buildConfig. It also registers a
 * network entry, passes on session parameters and sets the mode. The DeviceConfig asks the current
 * session's controller first and falls back to local lookups field by field. buildAd runs for each
 * request to create the subclass's builder and fill it from the request and its AdConfig.
 */
package com.obtara.sdk.mix.handler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.text.TextUtils;

import com.obtara.sdk.core.base.CoreSdk;
import com.obtara.sdk.core.base.ad.AdOptions;
import com.obtara.sdk.core.base.config.DeviceConfig;
import com.obtara.sdk.core.base.config.NetworkInfo;
import com.obtara.sdk.core.base.manager.SettingsManager;
import com.obtara.sdk.core.base.util.BitmapLoader;
import com.obtara.sdk.core.base.util.DeviceUtil;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;
import com.obtara.sdk.core.platform.lib.main.ads.common.Constants;
import com.obtara.sdk.core.platform.lib.main.ads.common.Session;
import com.obtara.sdk.core.platform.lib.main.ads.common.SessionHolder;
import com.obtara.sdk.config.ConfigManager;
import com.obtara.sdk.config.DebugLog;
import com.obtara.sdk.config.Environment2;
import com.obtara.sdk.core.platform.lib.main.util.PackageUtil;
import com.obtara.sdk.config.Strings;
import com.obtara.sdk.core.platform.lib.main.util.identifier.OaidHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMixHandler<T extends AdOptions.Builder> {

    /**
     * Holds SettingsManager.init's result; while it is false, every initialize call repeats the
     * whole setup, including the Environment2 calls and the network registration.
     */
    protected boolean initialized;

    public void initialize(Context context) {
        // Runs on every call, outside the initialized check, so the core enabled switch follows
        // Constants.enabled even after setup is done.
        CoreSdk.setEnabled(Constants.enabled.booleanValue());
        if (!initialized) {
            // These calls come before buildConfig, whose fallbacks and setters read from
            // Environment2.
            Environment2.initDeviceInfo();
            Environment2.initNetworkInfo();
            Environment2.initOaid();
            Environment2.initLocation();
            Environment2.initPackages();
            Environment2.initUserAgent();

            SettingsManager.AdType adType = getAdType();
            // A false result from init leaves the handler uninitialized, but the network
            // registration, session parameters, mode and hook below still run on this call.
            initialized = SettingsManager.getInstance().init(context, adType, buildConfig(), null);

            NetworkInfo advNet = new NetworkInfo();
            // The embedded Base64 string is passed to BitmapLoader.fromBase64, and the result
            // becomes this entry's logo, registered under the same ad type as the settings.
            advNet.logo = BitmapLoader.fromBase64("iVBORw0KGgoAAAANSUhEUgAAAGoAAAAkCAYAAABhc6+LAAAABGdBTUEAALGPC/xhBQAAADhlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAAqACAAQAAAABAAAAaqADAAQAAAABAAAAJAAAAAAVpFykAAAFp0lEQVRoBe2Z2ZMURRDGF1QERfBGlBVXCUMUDZUn/v/wzdAIDZ9YcVdQDk/EGzy+32x/RE1HV1VWb8/uDswXkdN1ZGVVZVZmZfccWlssHpf450UnRJSPdk89VmjRwKEW5iAvMl/qCAOtMIEGpjbUc1rT66InJljbSkSigakM9YhkviUizK2wAA1MYSjungui4wtY30pkp4HdGork4APRkZVGF6uBw7sQT7jDk1ZG2oUSo0PHGgpP5E56MjrREvHdPYhrfXTkol7UuActcfhKe7om4vBe6p56hPGDOG+IjonIfMG2aEt0UvS+aDTGeBRjXhs5408aB/0cGH+n44X/XoDfLPB6HmREcUqM/4kYfzM6KOHbUvl70d9J22TFMR51WrOTRLQC43yWDPpQ5aeSer94WQ1W9Ksqb/QZMvWv1X616+OFm2THwGtQZg1XxIB35YDH8M5o4E2/dhX25HX/1bX9k7R1Tfcf3PFkzkWMMdSZosR8J2EhxXVVSobq855VQy0C/Cue/jypHE7772lDpoxXQTmgeIMyB8DYdCF5YsRPknpaXFcFwxfRaiiShzHexGZ8kpHxm+g70TlRTfliWeOCJxzhzSXAE0kGTopv7IFjfh8wDsbnIvZDgkUmnIJ+aKjPfJH9r7UaKnV3TxR53hITxmJRb4s+FnFiMRZ3QwTfiKlmKHgiINRMkQx9ITm3RRjiHVFfP9tq2xIRgvc0mXhGE44BYQ6wEb4DWo7b6csBpaIITi1JQg70+WQzZi9wXJOwtvOivpEmnb/Vo8aEPZR3p1u1vYev6z+KOI1/iI6JcsCwhEv48RgbWcU52JvoJ3vzRT7HNGHlT8kihBLa0OPQIWJvgOgx1D/r7H7wun7ovN/faqgxXyF8uT+mWZ/tZub0MTcboH9DVMIr6sRQ0JBhaaMPwHttVlrsD+HcSURtPg5rmvEOreyiGvHQQYQusm4kim3hZxgnmwse8JJMmADI8R3h/llH5gcD43XIs+ekrLTRh/f5MKT9LnP6Qes+dkbN/3L6ObhTkXUzP0tXQ/lRlMJTTgaZnrMwwl2KU6rgTYQo3kNqMR5P2RTZAx0mSFLstfCUAC/w2J3auF/mqs03TvLAqEUbygrEyEdFhDoDN+c08m4DX81QGJpQg7JJQs6IAGNpYy8YvwQbqmXfJXnuI+xattsiT/bPPVdFy4JbPQpP8QXKHfJRYTV41F0R91gOeAHGIsxBNhRlgJFqnuLPO6V5ZsIafy6Ln+SiFYTpdyODWgxF/G/BTTFzb0QAH/xWfm4MoeZbEUohrBLXOQQ8I2HIysS7FwEOM15SA+toykpbDOW38doi3E9IAqTL781Kwz+fqvkXURrOhjl3EgrkEWrwJF/ATjZy42hHOU4mFmWodc1xmskquKL+qxWeue5o9sMpaQl9fIDlpANCUgnu5xscBqvBnsMcDq1uK421bPbcspeSzD3ri3pU6MJLVm1v4s54IWkfKtK/KSL8Me6EqAS8hzDsj6uUcy/BqZzbXYUkJnpA0/GRMuHMX9FL/L4rSzxzfVFDoZwoyH74hgd4V6ophYsd+SQUt0TnRLUxL4sH44KIN3EIvKbWQzebJPizLT5ockQMhdL8chpZAErhAyXg008EGAflA+4R5qTtnmgoQ+MecPh6WuU+NtRAYuL9cdJ9P7XspS+3VieC1DJPZHCYm9J5b4TBORBWInweD2+LBzKOy71/wZdCIIYszdFPfJBNQvOlqCRX3aPAnjlQb4h855YEbamT7DVi1JkcZ02zSubngtprL6OZoQeuGW+P7PnALbx2FxC6HhQjofylNBILrxnqLEwr7L8GSobiDqil1vu/g4dkBTlDcTm++ZDoYCm2OWQoMhESiL36O3spFLXfi+xfrhjnvGiRL4X7veelnB9D4VX+DLOucji3X8odL+mi/wffC9osk5tDZwAAAABJRU5ErkJggg==");
            SettingsManager.getInstance().registerNetwork(adType, advNet);

            // Session parameters are passed on only when SessionHolder holds a session at this
            // point.
            if (SessionHolder.get() != null) {
                SettingsManager.getInstance().setSessionParams(SessionHolder.get().getParams());
            }
            SettingsManager.getInstance().setMode(0);

            // The subclass hook runs only inside the setup branch, after settings, network and
            // mode have been applied.
            onInitialized(context);
        }
    }


    /**
     * The session is captured once here, while each identifier getter is resolved on every call. A
     * getter asks the controller first and falls back to a local source. App and device fields are
     * copied in eagerly below.
     */
    public DeviceConfig buildConfig() {
        Session session = SessionHolder.get();
        DeviceConfig serverConfig = new DeviceConfig() {
            @Override
            public String getDeviceId() {
                // A null or empty controller value falls through; for example, a controller
                // returning "" for the device id yields Environment2.getDeviceId().
                if (session != null && session.getController() != null) {
                    String value = session.getController().getDeviceId();
                    if (!TextUtils.isEmpty(value)) return value;
                }
                return Environment2.getDeviceId();
            }

            @Override
            public String getImei() {
                if (session != null && session.getController() != null) {
                    String value = session.getController().getImei();
                    if (!TextUtils.isEmpty(value)) return value;
                }
                String value = Environment2.getImei();
                // Values with the "ska+" prefix are not reported
                return value.startsWith("ska+") ? null : value;
            }

            @Override
            public String getAndroidId() {
                if (session != null && session.getController() != null) {
                    String value = session.getController().getAndroidId();
                    if (!TextUtils.isEmpty(value)) return value;
                }
                return Environment2.getAndroidId();
            }

            @Override
            public List<String> getInstalledPackages() {
                // Package names are taken from the controller's PackageInfo list, skipping null
                // entries and those with no name. A null or empty list, or any exception from the
                // controller, falls back to DeviceConfig's default.
                if (session != null && session.getController() != null) {
                    try {
                        List<PackageInfo> packageInfos = session.getController().getInstalledPackages();
                        if (packageInfos != null && !packageInfos.isEmpty()) {
                            List<String> packageNames = new ArrayList<>();
                            for (PackageInfo info : packageInfos) {
                                if (info != null && !TextUtils.isEmpty(info.packageName))
                                    packageNames.add(info.packageName);
                            }
                            // This list can be empty if every entry was skipped, and it is still
                            // returned instead of falling back.
                            return packageNames;
                        }
                    } catch (Exception e) {
                    }
                }
                return super.getInstalledPackages();
            }

            @Override
            public Location getLocation() {
                // Unlike the other getters, a present controller's location is returned even when
                // it is null, with no fallback.
                if (session != null && session.getController() != null) return session.getController().getLocation();
                return super.getLocation();
            }

            @Override
            public String getMacAddress() {
                if (session != null && session.getController() != null) {
                    String value = session.getController().getMacAddress();
                    if (!TextUtils.isEmpty(value)) return value;
                }
                // The MAC fallback goes through DeviceUtil using the app context held in
                // Constants.
                return DeviceUtil.getMacAddress(Constants.appContext);
            }

            @Override
            public String getOaid() {
                // esi is the settings' OAID switch. nsi decides whether OaidHelper's own lookup is
                // tried.
                boolean esi = ConfigManager.getInstance().getSettings().isOaidEnabled();
                boolean nsi = true;
                String tmp;
                if (session != null && session.getController() != null) {
                    tmp = session.getController().getOaid();
                    boolean cui = session.getController().canUseOaid();
                    // nsi turns false when either the controller disallows OAID or the settings
                    // disable it; with no controller it stays true.
                    if (!cui || !esi) {
                        nsi = false;
                    }
                    DebugLog.debug("api  oaid cui " + cui + ", esi " + esi);
                    // With nsi false, a non-empty controller OAID is returned at once, and
                    // OaidHelper is never called. Example: cui true and esi false with controller
                    // value X returns X.
                    if (!TextUtils.isEmpty(tmp) && !nsi) {
                        DebugLog.debug("user media oaid ");
                        return tmp;
                    }
                } else {
                    tmp = "";
                }
                DebugLog.debug("user nsi " + nsi + ", tmp " + tmp);
                // Fall back to the SDK's own OAID lookup when allowed
                if (nsi) {
                    String oaid = OaidHelper.getOaid(Constants.appContext);
                    DebugLog.debug(" self oaid " + oaid);
                    if (!TextUtils.isEmpty(oaid)) return oaid;
                }
                // Reached when nsi is true and OaidHelper gave nothing, or when nsi is false and
                // tmp is empty. Example: cui and esi both true, controller value X and no local
                // OAID returns X.
                if (!TextUtils.isEmpty(tmp)) return tmp;
                return "";
            }

            @Override
            public String getSerialNumber() {
                if (session != null && session.getController() != null) {
                    String value = session.getController().getSerialNumber();
                    if (!TextUtils.isEmpty(value)) return value;
                }
                return Environment2.getSerialNumber();
            }
        };

        // The static fields are set once here. An exception from any getter or setter stops the
        // remaining fields from being set, and the partly filled config is still returned.
        try {
            serverConfig.setAppName(PackageUtil.getAppName(Constants.appContext));
            serverConfig.setPackageName(PackageUtil.getPackageName(Constants.appContext));
            serverConfig.setAppVersion(Environment2.getAppVersion(Constants.appContext));
            serverConfig.setAppVersionCode(Environment2.getAppVersionCode(Constants.appContext));
            serverConfig.setScreenDensity(Environment2.getScreenDensity(Constants.appContext));
            serverConfig.setOsVersion(Environment2.getOsVersion());
            serverConfig.setBrand(Environment2.getBrand());
            serverConfig.setModel(Environment2.getModel());
            serverConfig.setManufacturer(Environment2.getManufacturer());
            serverConfig.setDeviceName(Environment2.getDeviceName());
            serverConfig.setSdkInt(String.valueOf(Environment2.getSdkInt()));
            serverConfig.setLanguage(Environment2.getLanguage());
            serverConfig.setCarrier(Environment2.getCarrier());
            serverConfig.setNetworkType(Environment2.getNetworkType(Constants.appContext));
            serverConfig.setCountry(Environment2.getCountry());
            serverConfig.setTimeZone(Environment2.getTimeZone());
            serverConfig.setCpuAbi(Environment2.getCpuAbi());
            serverConfig.setBoard(Environment2.getBoard());
            serverConfig.setHardware(Environment2.getHardware());
            serverConfig.setFingerprint(Environment2.getFingerprint());
            // The user agent is supplied through a provider, so it is read from Environment2 each
            // time it is requested rather than copied now.
            serverConfig.setUserAgentProvider(new DeviceConfig.UserAgentProvider() {
                @Override
                public String get() {
                    return Environment2.getUserAgent();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverConfig;
    }


    /**
     * The subclass creates the builder. When it is non-null, the slot id and ad count come from
     * the request. Mix enablement comes from MixAdManager, app and channel ids from Strings using
     * the AdConfig, and extras from Strings using the request. A null builder is returned
     * unchanged.
     */
    public T buildAd(AdRequest request, AdConfig params) {
        T adapter = createAdapter(request);
        if (adapter != null) {
            adapter.setSlotId(request.slotId).setMixEnabled(MixAdManager.isConfigEnabled(params))
                    .setAppId(Strings.getAppId(params))
                    .setChannelId(Strings.getChannelId(params))
                    .setAdCount(request.adCount)
                    .setExtras(Strings.getRequestExtras(request));
        }
        return adapter;
    }


    // Hook for subclasses, called once after the first initialization
    public void onInitialized(Context context) {

    }

    /**
     * Picks the ad type that initialize registers the settings and the network entry under.
     */
    public abstract SettingsManager.AdType getAdType();

    /**
     * Returning null makes buildAd skip all builder setup and return null.
     */
    public abstract T createAdapter(AdRequest request);
}
