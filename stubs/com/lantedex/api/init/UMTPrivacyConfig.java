// Stand-in for the UBiX (UMT) ad SDK's privacy switches; the host overrides what it limits.
package com.lantedex.api.init;

import java.util.Collections;
import java.util.List;

public abstract class UMTPrivacyConfig {
    public boolean isCanUseLocation() { return true; }
    public String getDevImei() { return null; }
    public String getAndroidId() { return null; }
    public boolean isCanUseOaid() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public List<String> getAppList() { return Collections.emptyList(); }
    public String getMacAddress() { return null; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean canReadInstalledPackages() { return true; }
    public boolean isProgrammaticRecommend() { return true; }
    public boolean canPersonalRecommend() { return true; }
    public boolean isCanUseMacAddress() { return true; }
}
