/*
 * Keeps the ad SDKs' personalized-ad settings in line with the "sp_personal_ad" flag in the
 * "user_personal_ad" preferences. start() registers a change listener once and applies the stored
 * value at once. The listener passes changes to applySettings through a function reference.
 * close() unregisters the listener so that a later start() can register it again.
 */
package com.brivelix.yuehome.ad.tobid;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.velrilio.sdk.WindMillAd;

import java.io.Closeable;
import java.io.IOException;

import unnamed.PersonalAdPreferenceListener;

public final class TobidPrivacyController implements Closeable {

    private final Context appContext;
    private Closeable subscription;

    public TobidPrivacyController(Context context) {
        // getClass() acts as a null check: a null context throws NullPointerException here.
        context.getClass();
        // Only the application context is kept, so the controller does not hold on to the Context
        // it was given, such as an Activity.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        appContext = applicationContext;
    }

    final void applySettings(boolean allowPersonalizedAd) {
        WindMillAd.sharedAds().setPersonalizedAdvertisingOn(allowPersonalizedAd);

        // The mapping is inverted: true (allowed) gives personalized state 0, and false gives 1.
        GlobalSetting.setPersonalizedState(allowPersonalizedAd ? 0 : 1);
        // Collection of app install status is turned off whatever the flag says.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
    }

    @Override
    public void close() throws IOException {
        // The field is cleared after closing, so a second close finds null and does nothing.
        Closeable subscription = this.subscription;

        if (subscription != null) {
            subscription.close();
        }
        this.subscription = null;
    }

    public final void start() {
        // This guard keeps repeated start() calls to one listener, while each call still
        // re-applies the stored value below.
        if (subscription == null) {
            TobidPrivacyController$start$1 onChanged = new TobidPrivacyController$start$1(this);
            SharedPreferences preferences = appContext.getApplicationContext()
                    .getSharedPreferences("user_personal_ad", 0);
            PersonalAdPreferenceListener listener = new PersonalAdPreferenceListener(onChanged, preferences);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            // The Closeable captures the same preferences and listener, so close() removes exactly
            // the listener registered here.
            subscription = () -> preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }

        SharedPreferences preferences = appContext.getApplicationContext()
                .getSharedPreferences("user_personal_ad", 0);
        // Defaults to true, so personalized ads are on when no value has been stored.
        applySettings(preferences.getBoolean("sp_personal_ad", true));
    }
}
