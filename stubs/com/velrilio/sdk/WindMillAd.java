// Stand-in for the ToBid mediation SDK's entry point: keeps the start state and the privacy switches; its start starts
// the waterfall's network, and a privacy change is passed on to it. No network calls.
package com.velrilio.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class WindMillAd {

    public interface WindMillAdInitListener {
        void onInitSuccess();

        void onInitFailed(int code, String message);
    }

    private static final WindMillAd INSTANCE = new WindMillAd();

    private final Set<String> quickAppSchemes = new LinkedHashSet<>();
    private volatile boolean init;
    private volatile boolean debugEnable;
    private volatile boolean personalizedAdvertisingOn = true;
    private volatile boolean quickAppCheck;
    private String appId;
    private String userId;
    private WMAdConfig adConfig = new WMAdConfig.Builder().build();
    private Context context;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void startWithAppId(Context context, String appId, WMAdConfig config, WindMillAdInitListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null || appId == null || appId.trim().isEmpty()) {
            if (listener != null) main.post(() -> listener.onInitFailed(600100, "appId or context is empty"));
            return;
        }
        this.context = context.getApplicationContext();
        this.appId = appId;
        if (config != null) this.adConfig = config;
        Waterfall.startNetwork(this.context);
        this.init = true;
        if (listener != null) main.post(listener::onInitSuccess);
    }

    public boolean isInit() {
        return init;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public WMAdConfig getAdConfig() {
        return adConfig;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
        Waterfall.notifyPrivacyStatusChange();
    }

    public boolean isPersonalizedAdvertisingOn() {
        return personalizedAdvertisingOn;
    }

    public boolean isProgrammaticRecommendOn() {
        return personalizedAdvertisingOn;
    }

    public boolean isProgrammaticRecommendSet() {
        return false;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserAge() {
        return 0;
    }

    public boolean isAdult() {
        return true;
    }

    /** Nobody sets an age restriction or a GDPR consent on the stand-in: both stay unknown. */
    public WindMillUserAgeStatus getAgeRestrictedStatus() {
        return WindMillUserAgeStatus.WindAgeRestrictedStatusUnknown;
    }

    public WindMillConsentStatus getUserGDPRConsentStatus() {
        return WindMillConsentStatus.UNKNOWN;
    }

    public boolean isSupportMultiProcess() {
        return false;
    }

    public String getWxOpenAppId() {
        return null;
    }

    public void enableQuickAppCheck(boolean enable) {
        this.quickAppCheck = enable;
    }

    public synchronized void addQuickAppScheme(String scheme) {
        if (scheme != null) quickAppSchemes.add(scheme);
    }

    /** 0 when the check is on and the intent opens a registered quick-app scheme; 1 when it does not; 2 when the check is off. */
    public synchronized int isQuickApp(Intent intent) {
        if (!quickAppCheck) return 2;
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return 1;
        String text = data.toString();
        for (String scheme : quickAppSchemes) {
            if (text.startsWith(scheme)) return 0;
        }
        return 1;
    }
}
