// Stand-in for the obtara ad SDK core's device description handed to the SDK at init: ids (by default the ones the SDK collected itself), app and device values set by the host, and a user agent source.
package com.obtara.sdk.core.base.config;

import android.location.Location;

import com.obtara.sdk.config.Environment2;

import java.util.List;

public class DeviceConfig {
    public interface UserAgentProvider {
        String get();
    }

    private String appName;
    private String packageName;
    private String appVersion;
    private String appVersionCode;
    private String screenDensity;
    private String osVersion;
    private String brand;
    private String model;
    private String manufacturer;
    private String deviceName;
    private String sdkInt;
    private String language;
    private String carrier;
    private String networkType;
    private String country;
    private String timeZone;
    private String cpuAbi;
    private String board;
    private String hardware;
    private String fingerprint;
    private UserAgentProvider userAgentProvider;

    public String getDeviceId() { return Environment2.getDeviceId(); }
    public String getImei() { return Environment2.getImei(); }
    public String getAndroidId() { return Environment2.getAndroidId(); }
    public List<String> getInstalledPackages() { return Environment2.getPackages(); }
    public Location getLocation() { return Environment2.getLocation(); }
    public String getMacAddress() { return null; }
    public String getOaid() { return Environment2.getOaid(); }
    public String getSerialNumber() { return Environment2.getSerialNumber(); }

    public void setAppName(String v) { appName = v; }
    public void setPackageName(String v) { packageName = v; }
    public void setAppVersion(String v) { appVersion = v; }
    public void setAppVersionCode(String v) { appVersionCode = v; }
    public void setScreenDensity(String v) { screenDensity = v; }
    public void setOsVersion(String v) { osVersion = v; }
    public void setBrand(String v) { brand = v; }
    public void setModel(String v) { model = v; }
    public void setManufacturer(String v) { manufacturer = v; }
    public void setDeviceName(String v) { deviceName = v; }
    public void setSdkInt(String v) { sdkInt = v; }
    public void setLanguage(String v) { language = v; }
    public void setCarrier(String v) { carrier = v; }
    public void setNetworkType(String v) { networkType = v; }
    public void setCountry(String v) { country = v; }
    public void setTimeZone(String v) { timeZone = v; }
    public void setCpuAbi(String v) { cpuAbi = v; }
    public void setBoard(String v) { board = v; }
    public void setHardware(String v) { hardware = v; }
    public void setFingerprint(String v) { fingerprint = v; }
    public void setUserAgentProvider(UserAgentProvider p) { userAgentProvider = p; }

    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
    public String getUserAgent() { return userAgentProvider == null ? null : userAgentProvider.get(); }
}
