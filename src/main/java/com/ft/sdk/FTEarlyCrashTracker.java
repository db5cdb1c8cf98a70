/*
 * Records a crash that happens within five seconds of SDK start as a flag in SharedPreferences,
 * kept separately for each process. On the next start, that flag becomes a one-time shortened
 * delay for the first upload. initialize must run before recordCrash. The flag is removed when
 * read, and consumeInitialUploadDelay gives 2000 ms only once afterwards.
 */
package com.ft.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ft.sdk.garble.utils.LogUtils;
import com.ft.sdk.garble.utils.Utils;

final class FTEarlyCrashTracker {
    static final String PREFERENCES_PREFIX = "ft_sdk_early_crash_";
    static final String EARLY_CRASH = "early_crash";
    /**
     * 5,000,000,000 ns is five seconds, measured from sdkStartTimeNs.
     */
    private static final long EARLY_CRASH_WINDOW_NS = 5000000000L;
    private static final long EARLY_UPLOAD_DELAY_MS = 2000; //2秒
    private static final String TAG = "[FT-SDK]FTEarlyCrashTracker";
    private static FTEarlyCrashTracker instance = new FTEarlyCrashTracker();
    private SharedPreferences preferences;
    private boolean initialized;
    private boolean shortenFirstUpload;
    private long sdkStartTimeNs;
    private boolean crashRecorded;

    public static FTEarlyCrashTracker get() {
        return instance;
    }

    /**
     * Only the first call after a consumed marker gets 2000 ms; the flag is then cleared, so later
     * calls return defaultDelayMs.
     */
    public synchronized long consumeInitialUploadDelay(long defaultDelayMs) {
        boolean shouldShorten = shortenFirstUpload;
        shortenFirstUpload = false;
        return shouldShorten ? EARLY_UPLOAD_DELAY_MS : defaultDelayMs;
    }

    public synchronized void initialize(SharedPreferences preferences, long sdkStartTimeNs) {
        // Repeat calls are ignored, so the first start time and preferences stay in place.
        if (initialized) {
            return;
        }
        initialized = true;
        this.sdkStartTimeNs = sdkStartTimeNs;
        this.preferences = preferences;
        if (preferences == null) {
            return;
        }
        try {
            boolean hadEarlyCrash = preferences.getBoolean(EARLY_CRASH, false);
            if (hadEarlyCrash) {
                // Only shorten the first upload once the marker has been consumed
                boolean committed = preferences.edit().remove(EARLY_CRASH).commit();
                shortenFirstUpload = committed;
                if (!committed) {
                    LogUtils.e(TAG,"Unable to consume early crash marker");
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG,"Unable to read early crash marker: " + e.getMessage());
        }
    }

    public synchronized void recordCrash(long crashTimeNs) {
        // With a start at 1,000,000,000 and a crash at 7,000,000,000, elapsedNs is 6,000,000,000,
        // outside the window, so nothing is stored.
        long elapsedNs = crashTimeNs - sdkStartTimeNs;
        // crashRecorded turns true only after a successful commit, so a failed write lets a later
        // crash in the window try again.
        if (!initialized || crashRecorded || elapsedNs < 0 || elapsedNs > EARLY_CRASH_WINDOW_NS) {
            return;
        }
        if (preferences == null) {
            return;
        }
        try {
            crashRecorded = preferences.edit().putBoolean(EARLY_CRASH, true).commit();
            if (!crashRecorded) {
                LogUtils.e(TAG,"Unable to persist early crash marker");
            }
        } catch (Exception e) {
            LogUtils.e(TAG,"Unable to persist early crash marker: " + e.getMessage());
        }
    }

    public synchronized void initialize(Context context, long sdkStartTimeNs) {
        if (initialized) {
            return;
        }
        SharedPreferences sharedPreferences = null;
        try {
            // The process name in the file name gives each process its own marker.
            sharedPreferences = context.getSharedPreferences(PREFERENCES_PREFIX + Utils.getCurrentProcessName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            LogUtils.e(TAG,"Unable to open early crash preferences: " + e.getMessage());
        }
        // Runs even with null preferences, so the tracker still counts as initialized but stores
        // nothing.
        initialize(sharedPreferences, sdkStartTimeNs);
    }
}
