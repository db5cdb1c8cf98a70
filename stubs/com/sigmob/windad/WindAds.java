// Stand-in for the Sigmob ad SDK's entry point: keeps the user and privacy settings; init and start succeed at once.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private static volatile String userId;

    /**
     * A random id made here, not a bidding token from the SDK.
     */
    private final String sdkToken = UUID.randomUUID().toString();
    private volatile boolean init;
    private volatile WindAdOptions options;
    private int userAge;
    private boolean adult = true;
    private int ageRestrictedUser;
    private int gdprConsentStatus;
    private boolean personalizedAdvertisingOn = true;
    private boolean programmaticRecommend = true;
    private boolean sensorStatus = true;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "4.0.0";
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public String getSDKToken() {
        return sdkToken;
    }

    /**
     * This and the other privacy and user setters only store their values; nothing reads them,
     * unlike the SDK, which applies them to ad requests.
     */
    public void setUserAge(int age) {
        userAge = age;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setIsAgeRestrictedUser(int status) {
        ageRestrictedUser = status;
    }

    public void setUserGDPRConsentStatus(int status) {
        gdprConsentStatus = status;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalizedAdvertisingOn = on;
    }

    public boolean isPersonalizedAdvertisingOn() {
        return personalizedAdvertisingOn;
    }

    public void setProgrammaticRecommend(boolean on) {
        programmaticRecommend = on;
    }

    public void setSensorStatus(boolean on) {
        sensorStatus = on;
    }

    public boolean isInit() {
        return init;
    }

    public void init(Context context, WindAdOptions options, OnInitializationListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null || options == null || options.appId == null || options.appId.isEmpty()) {
            main.post(() -> listener.onInitializationFail("appId is empty"));
            return;
        }
        // Succeeds after only checking its arguments, while the SDK also sets itself up.
        this.options = options;
        this.init = true;
        main.post(listener::onInitializationSuccess);
    }

    public void start(OnStartListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!init) {
            main.post(() -> listener.onStartFail("not initialized"));
            return;
        }
        main.post(listener::onStartSuccess);
    }
}
