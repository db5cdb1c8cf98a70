/*
 * Holds the device and app values the SDK reports. Each init method reads one value from
 * Constants.appContext into a static field and does nothing while that context is null, so it must
 * run after the context is set. The matching getter returns that field, which stays null until its
 * init has run; packages is the exception and starts as an empty list. The remaining getters read
 * Build, Locale, TimeZone, system properties or a passed Context on every call and need no init.
 */
package com.obtara.sdk.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obtara.sdk.core.platform.lib.main.ads.common.Constants;
import com.obtara.sdk.core.platform.lib.main.util.identifier.OaidHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device values the SDK reports: the init methods collect them once from the application
 * context, the getters read what was collected (or the system's values).
 */
public final class Environment2 {
    /**
     * The fields are volatile so that a value written by an init on one thread is seen by getters
     * on other threads.
     */
    private static volatile String androidId;
    private static volatile String carrier;
    private static volatile String oaid;
    private static volatile Location location;
    /**
     * This field is only ever replaced by a complete non-null list, so getPackages never returns
     * null.
     */
    private static volatile List<String> packages = new ArrayList<>();
    private static volatile String userAgent;

    private Environment2() {
    }

    public static void initDeviceInfo() {
        Context context = Constants.appContext;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public static void initNetworkInfo() {
        Context context = Constants.appContext;
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // With no telephony service the carrier becomes an empty string; with no app context
            // it stays null.
            carrier = telephony == null ? "" : telephony.getNetworkOperatorName();
        }
    }

    public static void initOaid() {
        Context context = Constants.appContext;
        if (context != null) {
            oaid = OaidHelper.getOaid(context);
        }
    }

    @SuppressLint("MissingPermission")
    public static void initLocation() {
        Context context = Constants.appContext;
        if (context == null) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider's last known fix is read and no new fix is requested, so
            // the value may be stale or null.
            location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            location = null;
        }
    }

    public static void initPackages() {
        Context context = Constants.appContext;
        if (context == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        // Flags 0 asks for no extra package details, since only the names are kept.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        // The list is filled locally and swapped in whole, so a reader never sees it half-built.
        packages = names;
    }

    public static void initUserAgent() {
        // Empty when the platform sets no default HTTP agent property.
        userAgent = System.getProperty("http.agent", "");
    }

    public static String getDeviceId() {
        // Same value as getAndroidId; both stay null until initDeviceInfo has run with a context.
        return androidId;
    }

    /** Apps can't read the IMEI on current Android versions. */
    public static String getImei() {
        return "";
    }

    public static String getAndroidId() {
        return androidId;
    }

    /** Apps can't read the serial number on current Android versions. */
    public static String getSerialNumber() {
        return Build.UNKNOWN;
    }

    public static String getOaid() {
        return oaid;
    }

    public static Location getLocation() {
        return location;
    }

    public static List<String> getPackages() {
        return packages;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, such as the package not being found, gives an empty string instead of
            // an exception.
            return "";
        }
    }

    public static String getAppVersionCode(Context context) {
        try {
            // The version code is returned as decimal text; for example, 42 gives "42".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getScreenDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCarrier() {
        return carrier;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no capabilities for the active network, leads to
        // "none".
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transport is
        // "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        return "other";
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one; an empty array gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /** The prefix of the config module's cache files. */
    public static String getSuffix() {
        return "obtara";
    }
}
