// Stand-in for the GDT ad SDK's global settings: keeps the privacy switches the host sets.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static volatile int personalizedState;
    private static volatile boolean enableCollectAppInstallStatus = true;
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
    private static final Map<String, String> extraUserData = new HashMap<>();

    private GlobalSetting() {
    }

    /** 0 = personalised ads allowed, 1 = not allowed. */
    public static void setPersonalizedState(int state) {
        // Only stores this and the other settings; no ad request reads them, unlike in the SDK.
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static boolean isEnableCollectAppInstallStatus() {
        return enableCollectAppInstallStatus;
    }

    public static synchronized void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo.clear();
        if (info != null) agreeReadPrivacyInfo.putAll(info);
    }

    public static synchronized Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return new HashMap<>(agreeReadPrivacyInfo);
    }

    public static synchronized void setExtraUserData(Map<String, String> data) {
        if (data != null) extraUserData.putAll(data);
    }

    public static synchronized Map<String, String> getExtraUserData() {
        return new HashMap<>(extraUserData);
    }
}
